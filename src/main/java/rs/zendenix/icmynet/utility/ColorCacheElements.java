/*
 * Assigns colors from the shared palette to string keys for one view. Each new key gets the next
 * palette entry in round-robin order, and a key seen before gets the same color back. Each lookup
 * also records the caller-supplied access time.
 */
package rs.zendenix.icmynet.utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorCacheElements {
	private long lastAccess;
	private Map<String, String> keyWithColors;
	private List<String> colors;
	private int currentColorIndex;

	public ColorCacheElements(String forView) {
		colors = Colors.getInstance().getColorPaletteFor(forView);
		keyWithColors = new HashMap<String, String>();
		currentColorIndex = (int)(Math.random()*colors.size());
	}

	public String getColor(String key, long lastAccess) {
		this.lastAccess = lastAccess;

		if (keyWithColors.containsKey(key)) { //if already have
			return keyWithColors.get(key);
		}

		String selectedColor = colors.get(currentColorIndex); //pick next
		keyWithColors.put(key, selectedColor);

		// For example, with 69 colors and a random start of 68, the first new key gets entry 68
		// and the next wraps to entry 0.
		currentColorIndex = (currentColorIndex+1) % colors.size(); //prepare next color index for next new color

		return selectedColor;
	}

	public long getLastAccess() {
		return lastAccess;
	}

	public void clearCache() {
		keyWithColors.clear();
		currentColorIndex = (int)(Math.random()*colors.size());
	}

}
