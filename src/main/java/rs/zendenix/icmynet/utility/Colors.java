/*
 * Supplies fixed named colors and a shared palette, and gives stable per-key colors through two
 * caches. get(nodeKey, viewKey, key) looks up or creates a ColorCacheViewList for the node, which
 * passes the request on to that view's ColorCacheElements. get(long) uses the global ColorCache
 * instead. The clear methods drop node lists, and so does clearCacheForInactiveEntries once a list
 * has gone unread long enough; the next get recreates them. The single instance is built lazily,
 * and its palette is the list that getColorPaletteFor returns for every view.
 */
package rs.zendenix.icmynet.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Application-wide colors. Use getters to obtain colors. */
public class Colors {

	private static Colors instance = null;

	public String getRed() { return "red"; }
	public String getGreen() { return "green"; }
	public String getBlue() { return "blue"; }
	public String getOrange() { return "orange"; }
	public String getPink() { return "pink"; }
	public String getBlack() { return "black"; }

	public String getCountersNumberColor() { return "#5dafcc"; }
	public String getNodesNumberColor() { return "#5c6538"; }
	public String getEmailSendingTimeColor() { return "#d75e62"; }
	public String getHeapMemoryUsageColor() { return "#68577b"; }
	public String getOthersColor() { return "#a0a0a0"; }

	public String getOverviewPositiveColor() { return "#7a8a9a"; }
	public String getOverviewNegativeColor() { return "#d96546"; }

	private ArrayList<String> colors;
	/**
	 * Maps each node key to its per-view color sets. A node missing from this map gets a fresh
	 * list, with new random starting positions, on its next lookup.
	 */
	private Map<String, ColorCacheViewList> nodeCacheList = new HashMap<String, ColorCacheViewList>();

	private Colors() {
		/** Initialize nodes palette */
		colors = new ArrayList<String>();

		colors.add("#d9af02"); //yellow dark
		colors.add("#379634"); //green light
		colors.add("#660000"); //red good
		colors.add("#CE7E00");
		colors.add("#047fb2"); //blue light
		colors.add("#d856b9"); //pink light
		colors.add("#cf3439"); //red light
		colors.add("#136f08"); //green dark
		colors.add("#c90076"); //pink dark
		colors.add("#10086f"); //blue ocean
		colors.add("#b32904"); //red dark
		colors.add("#fffb00"); //yellow bright
		
		colors.add("#03aeae"); //cyan
		colors.add("#f47602"); //orange dark
		colors.add("#233bae"); //blue night
		colors.add("#fe89cd"); //pink vague
		
		colors.add("#F50000");
		colors.add("#efdb3e");
		colors.add("#7A6691");
		colors.add("#f50090");
		colors.add("#80571c");
		colors.add("#736961");
		colors.add("#5DAFCC");
		colors.add("#669900");

		colors.add("#DC2020");
		colors.add("#E7B600");
		colors.add("#FC9A7F");
		colors.add("#105E57");
		colors.add("#FF5A00");
		colors.add("#a83a25");
		colors.add("#0061B5");
		colors.add("#55A51C");
		colors.add("#F16262");
		colors.add("#D982AD");
		colors.add("#33CCCC");
		colors.add("#64466D");
		colors.add("#D99146");
		colors.add("#336699");
		colors.add("#AB2226");
		colors.add("#356209");
		colors.add("#8BB8E6");
		colors.add("#A7AA62");
		colors.add("#91123d");
		colors.add("#FF99CC");
		colors.add("#4388AB");
		colors.add("#BCA875");
		colors.add("#68577B");
		colors.add("#5C6538");
		colors.add("#ED4343");
		colors.add("#691E4E");
		colors.add("#96CAA4");
		
		colors.add("#0a59b3");

		colors.add("#FFCC99");
		colors.add("#EC7A3C");
		colors.add("#4E7E60");
		colors.add("#BF0000");
		colors.add("#C78CDA");
		colors.add("#DFE283");
		colors.add("#651417");

		colors.add("#6DCEF0");
		colors.add("#D75E62");
		colors.add("#B7C96F");
		colors.add("#FFB340");
		colors.add("#7B8055");
		colors.add("#f44336"); // red good 2
		
		colors.add("#0B5394");
		colors.add("#CC0000");
		colors.add("#DA6D05");
		colors.add("#688A7E");
	}

	public static Colors getInstance() {
		if(instance == null) {
			instance = new Colors();
		}
		return instance;
	}

	public String get(String nodeKey, String viewKey, String keyForColor) {
		if (nodeCacheList.containsKey(nodeKey)) {
			return nodeCacheList.get(nodeKey).getColor(viewKey, keyForColor);
		}
		else {
			// Calling getColor sets the new list's last-access time, which
			// clearCacheForInactiveEntries later compares against.
			ColorCacheViewList viewList = new ColorCacheViewList(nodeKey);
			String color = viewList.getColor(viewKey, keyForColor);

			nodeCacheList.put(nodeKey, viewList);

			return color;
		}
	}
	
	/**
	 * Does nothing for a node key that is not cached yet.
	 */
	public void clearCache(String nodeKey, String viewKey) {
		if (nodeCacheList.containsKey(nodeKey)) {
			nodeCacheList.get(nodeKey).clearCache(viewKey);
		}
	}
	
	public void clearCacheForInactiveEntries(long inactiveInterval) {
		long currentTime = System.currentTimeMillis();
		// Keys are collected first and removed after the forEach, because removing from a HashMap
		// while forEach iterates it throws ConcurrentModificationException.
		ArrayList<String> toRemove = new ArrayList<String>();
		nodeCacheList.forEach((nodeKey, viewList) -> {
			// Math.abs keeps a clock that moved backwards from hiding an entry. For example, with
			// an interval of 60000 ms, a list last read 60000 ms or more ago is removed.
			if (Math.abs(currentTime - viewList.getLastAccess()) >= inactiveInterval) {
				toRemove.add(nodeKey);
			}
		});

		for (String nodeKey : toRemove) {
			nodeCacheList.remove(nodeKey);
		}

	}

	public void clearAllUsers() {
		nodeCacheList.remove("ALL_USERS");
	}

	public void clearAllExporters() {
		nodeCacheList.remove("ALL_EXPORTERS");
	}

	public void clearAllInterfaces() {
		nodeCacheList.remove("ALL_INTERFACES");
	}

	/** Method to use for nodes that need a constant color */
	public String get(long index) {
		ColorCache colorCache = ColorCache.getInstance();
		if(colorCache.contains(index))
			return colorCache.getColor(index);

		// The position advances before it is read, so after creation the first new hash gets
		// palette entry 1, and after the last entry the modulo wraps back to 0.
		colorCache.setIndex((colorCache.getIndex()+1) % colors.size());
		colorCache.putColor(index, colors.get(colorCache.getIndex()));
		return colors.get(colorCache.getIndex());
	}


	/** Get current color cache */
	public Map<String, ColorCacheViewList> getColorCacheMap() {
		// Returns the map itself, so a caller's changes alter the cache directly.
		return nodeCacheList;
	}

	/** Get color palette for view; all views share the same palette */
	public List<String> getColorPaletteFor(String view) {
		// The view argument is ignored and the same list is returned, so a change to it alters
		// every view's palette.
		return colors;
	}

	/** Getting size of total colors */
	public int size() {
		return colors.size();
	}
}
