package rs.zendenix.icmynet.utility;

/**
 * Utility to build/append lists. <br/>
 * Useful for building lists where elements not null must be added.
 * usage: <br/>
 * ListAppender app = new ListAppender(); <br/>
 * app.append(element1); <br/>
 * app.append(element2); <br/>
 * ...<br/>
 * app.append(elementN)<br/>
 * String str = app.getList();<br/>
 */
public class ListAppender {
    private static final String DEFAULT_DELIMITER = ", ";

    private StringBuffer buf;
    private String delimiter;
    private boolean isFirst = true;

    public ListAppender(String listPrefix) {
        // The prefix is not an item. The first appended item follows it with no delimiter.
        this.buf = new StringBuffer(listPrefix);
        this.delimiter = DEFAULT_DELIMITER;
    }


    public ListAppender(String listPrefix, String delimiter) {
        this.buf = new StringBuffer(listPrefix);
        this.delimiter = delimiter;
    }


    public ListAppender() {
        this.buf = new StringBuffer(50);
        this.delimiter = DEFAULT_DELIMITER;
    }


    /**
     * Basic append using the current delimiter. Null items are skipped.
     *
     * @param item To add
     */
    public void append(String item) {
        append(item, delimiter);
    }

    /**
     * This delimiter applies only to this call. The stored default is left unchanged.
     */
    public void append(String item, String delimiter){
        if (item == null)
            return;

        if (isFirst) {
            isFirst = false;
            buf.append(item);
        }
        else
            buf.append(delimiter).append(item);
    }


    /**
     * Dump the built list as a String
     *
     * @return result String
     */
    public String getList() {
        return this.buf.toString();
    }


    /**
     * Return a String with the rendered result list
     *
     * @return result String
     */
    @Override
    public String toString() {
        return getList();
    }

    public boolean isAppended(){
        return !isFirst;
    }

    /**
     * A null delimiter is ignored and the previous one is kept.
     */
    public void setDelimiter(String delimiter){
        if(delimiter != null)
            this.delimiter = delimiter;
    }

    public void reset() {
        isFirst = true;
        // This also drops any list prefix, so later output starts empty.
        buf.delete(0, buf.length());
    }

    public void reset(String delimiter){
        reset();
        setDelimiter(delimiter);

    }

}
