/*
 * Keeps one process-wide map from a numeric hash to a color string, plus a shared palette
 * position. The instance is created lazily on the first getInstance call, and Colors.get(long)
 * reads and advances both.
 */
package rs.zendenix.icmynet.utility;

import java.util.Collection;
import java.util.HashMap;

public class ColorCache {
	private HashMap<Long, String> cache;
	private static ColorCache instance;
	/**
	 * This is the palette position of the last color assigned. Colors.get(long) advances it before
	 * each use, so each new hash takes the next entry.
	 */
	private int index;
	
	private ColorCache(){
		cache = new HashMap<Long, String>();
		index = 0;
	}
	
	public static ColorCache getInstance(){
		if(instance == null)
			instance = new ColorCache();
		return instance;
	}
	
	public void clear(){
		cache.clear();
	}
	
	public Collection<String> getValues() {
		return cache.values();
	}
	
	public String getColor(Long hash){
		return cache.get(hash);
	}
	
	public void putColor(Long hash, String color){
		cache.put(hash, color);
	}
	
	public boolean contains(long hash){
		return cache.containsKey(hash);
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
