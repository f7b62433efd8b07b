/*
 * Times named stretches of work, each optionally nested under a parent key, and renders the
 * results as a box-drawn text table and an HTML table. A key runs from startLog to finishLog, and
 * pauseLog and continueLog add up paused time in between. Finishing a parent is deferred while any
 * of its children has no result, and each child's finish retries the parent it blocked. Rendering
 * walks keys in the order they were last started and prints each key's children indented beneath
 * it; one lazily created instance holds all state.
 */
package rs.zendenix.icmynet.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class StopwatchLogger{
    /**
     * Created on the first get() call and shared by every caller afterwards.
     */
    private static StopwatchLogger instance;
    /**
     * Finished durations in ms by key; a key present here counts as done when finishLog checks a
     * parent's children.
     */
    private LinkedHashMap<String, Long> logs = new LinkedHashMap<String, Long>();
    /**
     * Paused time summed per key; finishLog adds it to the total and removes it.
     */
    private HashMap<String, Long> pauseLog = new HashMap<String, Long>();
    /**
     * Start time of each key's currently running stretch.
     */
    private LinkedHashMap<String, Long> activeLogging = new LinkedHashMap<String, Long>(); 
    /**
     * Parent key to its children in start order; restarting a child moves it to the end of the
     * list.
     */
    private LinkedHashMap<String, ArrayList<String>> parentLogs;
    /**
     * Every started key in order of its latest start; parseLog renders top-level rows in this
     * order.
     */
    private ArrayList<String> requests;
    /**
     * Keys already rendered in the current parse, so a child reached under its parent is not
     * printed again at top level.
     */
    private ArrayList<String> parsed;
    /**
     * Parents whose finish was deferred; shown as waiting in the table.
     */
    private ArrayList<String> waitingForChildren;
    /**
     * Child to the parent it blocked; reset is the only place it is cleared.
     */
    private HashMap<String, String> blockingParent;
    private ArrayList<String> completeLog = new ArrayList<String>();  
    private String tableLog;
    /**
     * Row counter used for HTML striping; parseLog sets it to 0 and writeLog increments it only
     * before child rows.
     */
    private int rowIndex;

    private StopwatchLogger(){
        requests = new ArrayList<String>();
        parsed = new ArrayList<String>();
        waitingForChildren = new ArrayList<String>();
        blockingParent = new HashMap<String, String>();
        parentLogs = new LinkedHashMap<String, ArrayList<String>>();
    }

    public static StopwatchLogger get(){
        if(instance == null){
            instance = new StopwatchLogger();
        }
        return instance;
       
    }

    /**
     * Restarting drops any earlier result and moves the key to the end of requests; an existing
     * paused total in pauseLog is kept.
     */
    public void startLog(String key){
        activeLogging.put(key, System.currentTimeMillis());
        logs.remove(key);
        requests.remove(key);
        requests.add(key);
    }

    /**
     * Also registers key as a child of parentKey, which need not have been started itself.
     */
    public void startLog(String key, String parentKey){
        ArrayList<String> children = parentLogs.get(parentKey);
        if(children == null){
            children = new ArrayList<String>();
        }else{
            children.remove(key);
        }
        children.add(key);
        logs.remove(key);
        parentLogs.put(parentKey, children);
        activeLogging.put(key, System.currentTimeMillis());
        requests.remove(key);
        requests.add(key);
    }
    
    /**
     * Opens a new running stretch; the paused total so far is kept and added at finish.
     */
    public void continueLog(String key){
    	activeLogging.put(key, System.currentTimeMillis());
	}

    /**
     * Adds the time since the last start or continue to the stored paused total and stops the
     * running stretch; does nothing for a key that is not running.
     */
    public void pauseLog(String key){
        // Removing the start ends the stretch, so a second pause in a row returns here instead of
        // counting twice.
        Long start = activeLogging.remove(key);
        if(start == null){return;}

        Long pausedTime = pauseLog.get(key);
        long duration = System.currentTimeMillis()-start;
        if(pausedTime != null){
            duration = duration + pausedTime;
        }
        pauseLog.put(key, duration);
    }

    /**
     * Returns null and defers a parent while a child has no result; the parent's timer keeps
     * running, so if it finishes at 100 ms and its last child at 250 ms, the retry records about
     * 250 ms.
     */
    public Long finishLog(String key){
        if(parentLogs.get(key) != null){
            boolean finished = true;
            // Removed first so the key is added back only if a child is still unfinished.
            waitingForChildren.remove(key);
            for(String child: parentLogs.get(key)){
                if(logs.get(child) == null){
                    if(!waitingForChildren.contains(key)){waitingForChildren.add(key);}
                    blockingParent.put(child, key);
                    finished = false;
                }
            }
            if(!finished) return null;
        }

        Long start = activeLogging.remove(key);
        Long pausedTime = pauseLog.remove(key);
        // A key neither running nor paused, such as one already finished, yields null and records
        // nothing.
        if(start == null && pausedTime == null){
            return null;
        }
        long duration = start == null ? 0 : System.currentTimeMillis()-start;
        // Total is the last running stretch plus every paused stretch, e.g. 300 ms paused plus 200
        // ms since continue gives 500; a key finished while paused has no running stretch.
        if(pausedTime != null){
            duration = duration + pausedTime;
        }
        logs.put(key, duration);

        // The retried parent may still be blocked by another child and return null again.
        String parent = blockingParent.get(key);
        if(parent != null){
            finishLog(parent);
        }
        return duration;
    }

    /**
     * Null until the key has finished.
     */
    public Long getLog(String key){
        return logs.get(key);
    }

    /**
     * tableLog and rowIndex are not cleared here because parseLog reinitialises both.
     */
    public void reset(){
        activeLogging.clear();
        logs.clear();
        pauseLog.clear();
        parentLogs.clear();
        completeLog.clear();
        requests.clear();
        parsed.clear();
        waitingForChildren.clear();
        blockingParent.clear();
    }

    /**
     * Rebuilds both outputs from scratch; toString, getLogAsHtml and getCompleteLog each call it
     * first.
     */
    private void parseLog(){
        rowIndex = 0;
        parsed.clear();
        completeLog.clear();
        completeLog.add("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2566\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
        completeLog.add("\u2551         Element          \u2551       Time (ms)      \u2551");
        tableLog = "<table style=\"color: #484C48; font-style:normal; font-weight: normal; border: #D7D7D7 solid 1px; border-spacing: 0px; border-collapse:collapse;\">" + 
        "<tr style=\"background-color: #DFDFDF; \"><th style=\"padding-left: 10px; padding-right: 10px; border-right: #D7D7D7 solid 1px;\">Element</th>" + 
        "<th style=\"padding-left: 10px; padding-right: 10px;\">Time (ms)</th></tr>";
        for(String key : requests){
            if(!parsed.contains(key)){
                writeLog(key, "  ");
            }
        }
        completeLog.add("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2569\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
        tableLog = tableLog + "</table>";
    }

    public String toString(){
        parseLog();
        StringBuffer sb = new StringBuffer();
        for(String log : completeLog){
            sb.append(log + "\n");
        }
        return sb.toString();
    }

    public String getLogAsHtml(){
        parseLog();
        return tableLog;
    }

    /**
     * Returns the internal list itself, which the next parse clears and refills.
     */
    public ArrayList<String> getCompleteLog(){
        parseLog();
        return completeLog;
    }

    /**
     * Pads the key to a 25-character column, so longer keys widen it. Times are centered in 20
     * characters with the odd space on the right, e.g. "123" gives 8 spaces left and 9 right.
     */
    private void writeLog(String key, String depth){
        parsed.add(key);
        int missingLeftCnt = 25 - depth.length() - key.length();
        String left = "";
        for(int i=0; i<missingLeftCnt; i++) left+=" ";
        
        String time;
        if(logs.get(key) != null){
            time = logs.get(key).toString();
        }else if(waitingForChildren.contains(key)){
            time = "Waiting for children";
        }else if (pauseLog.get(key) != null){
            time = pauseLog.get(key) + " - Paused";
        }else{
            time = "In progress";
        }

        int missingRightCnt = 20-time.length();
        String rightLeft="";
        for(int i=0; i< missingRightCnt/2; i++) rightLeft+= " ";
        String rightRight = rightLeft;
        if(missingRightCnt%2 == 1)  rightRight+=" ";

        // Seven pixels per indent character: top level "  " gives 14px, a child "    " gives 28px.
        String htmlDepth = (depth.length()*7) +"px; ";
        String backGroundColor = (rowIndex%2 ==0) ? "style=\"background-color: #F5F6FA; \"" : "";
        tableLog = tableLog + "<tr "+backGroundColor+"><td style=\"border: #D7D7D7 solid 1px; padding-right: 10px; padding-left: "+htmlDepth +"\">"+key+"</td>" +
        "<td style=\"border: #D7D7D7 solid 1px; padding-left: 10px; padding-right: 10px; text-align: center;\">"+time+"</td></tr>";
        completeLog.add("\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u256c\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2563");
        completeLog.add("\u2551 " + depth + key + left + "\u2551 " + rightLeft + time + rightRight + " \u2551");

        // Recurses depth first with two more spaces; because keys are marked parsed on entry, a
        // key listed as its own descendant stops the recursion.
        ArrayList<String> children = parentLogs.get(key);
        if(children != null){
            for(String child: children){
                if(!parsed.contains(child)){
                    rowIndex++;
                    writeLog(child, depth + "  ");
                }
            }
        }
    }
}
