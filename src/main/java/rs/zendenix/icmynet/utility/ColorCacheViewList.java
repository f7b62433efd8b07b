/*
 * Keeps one ColorCacheElements per view for a single node key, and viewToIndex maps each view name
 * to a fixed slot in the views array. getColor stamps the list's last-access time and delegates to
 * that slot. Colors compares this time to evict idle node lists.
 */
package rs.zendenix.icmynet.utility;

public class ColorCacheViewList {

	private String nodeTypeKey;
	private ColorCacheElements viewElements[];
	private long lastAccess;
	private static String[] views = {"OVERVIEW",
			"INTERFACE",
			"SUBNET",
			"SET",
			"HOST",
			"CONVERSATION",
			"SERVICE",
			"PROTOCOL",
			"QOS",
			"AS",
			"ALL_USERS",
			"ALL_EXPORTERS",
			"ALL_INTERFACES",
			"SYSLOG"
	};

	public ColorCacheViewList(String nodeTypeKey) {
		this.nodeTypeKey = nodeTypeKey;
		initializeViewList();
	}

	public String getColor(String viewKey, String key) {
		int index = viewToIndex(viewKey);
		lastAccess = System.currentTimeMillis();

		return viewElements[index].getColor(key, lastAccess);
	}

	public long getLastAccessFor(String viewKey) {
		return viewElements[viewToIndex(viewKey)].getLastAccess();
	}

	/** Initialize/Clear color list */
	public void initializeViewList() {
		viewElements = new ColorCacheElements[views.length];

		// An ALL_EXPORTERS or ALL_INTERFACES node gets only its own slot and every other slot
		// stays null, so only that view can be requested for it.
		if (nodeTypeKey.equals("ALL_EXPORTERS")) {
			viewElements[11] = new ColorCacheElements(views[11]);
		}
		else if (nodeTypeKey.equals("ALL_INTERFACES")) {
			viewElements[12] = new ColorCacheElements(views[12]);
		}
		else {
			// Every other node key gets all slots except 11 and 12, which are held for the
			// ALL_EXPORTERS and ALL_INTERFACES nodes.
			for (int i = 0; i < 11; i++) {
				viewElements[i] = new ColorCacheElements(views[i]);
			}

			for (int i = 13; i < views.length; i++) {
				viewElements[i] = new ColorCacheElements(views[i]);
			}
		}
	}

	public void clearCache(String viewKey) {
		int index = viewToIndex(viewKey);
		// Replaces one view's slot with a fresh color set and a new random start, leaving the
		// other views' assignments intact.
		viewElements[index] = new ColorCacheElements(viewKey);
	}

	public void clearCache() {
		initializeViewList();
	}

	public long getLastAccess() {
		return lastAccess;
	}

	@Override
	public boolean equals(Object obj){
		try {
			// A plain String is equal to this list when it matches the node key.
			if (obj instanceof String) {
				return this.nodeTypeKey.equals(obj);
			}

			if (!(obj instanceof ColorCacheViewList))
				return false;

			if(this == obj)
				return true;

			ColorCacheViewList objConv = (ColorCacheViewList) obj;
			return this.nodeTypeKey.equals(objConv.nodeTypeKey);
		}
		catch (Exception e) {
			return false;
		}
	}

	private int viewToIndex(String view) {
		switch (view) {
			case "OVERVIEW":
				return 0;
			case "INTERFACE":
				return 1;
			case "SUBNET":
				return 2;
			case "SET":
				return 3;
			case "HOST":
				return 4;
			case "CONVERSATION":
				return 5;
			case "SERVICE":
				return 6;
			case "PROTOCOL":
				return 7;
			case "QOS":
				return 8;
			case "AS":
				return 9;
			case "ALL_USERS": 
				return 10;
			case "ALL_EXPORTERS":
				return 11;
			case "ALL_INTERFACES":
				return 12;
				case "SYSLOG":
					return 13;
		}

		// An unknown view name falls back to slot 0, the OVERVIEW slot.
		return 0; //should never happen
	}
}
