/*
 * Serializable display item whose identity is its title: hashCode, equals and toString all use the
 * title, and the icon URI plays no part in equality.
 */
package rs.zendenix.icmynet.utility;

import java.io.Serializable;

public class CommonDisplayTitle implements Serializable, CommonDisplayItem {
	private static final long serialVersionUID = 1L;
	private String title;
	private String imageSafeUri;
	
	public CommonDisplayTitle() {}
	
	public CommonDisplayTitle(String title) {
		this.title = title;
		imageSafeUri = null;
	}
	
	public CommonDisplayTitle(String title, String imageSafeUri) {
		this.title = title;
		this.imageSafeUri = imageSafeUri;
	}
	
	@Override
	public String getDisplayText() {
		return title;
	}
	
	@Override
	public String getDisplayIconSafeUri() {
		return imageSafeUri;
	}
	
	@Override
	public String toString() {
		return title;
	}
	
	@Override
	public int hashCode() {
		return title.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// It equals another title or a plain String with the same text. The title must be non-null
		// here and in hashCode.
		if (obj instanceof CommonDisplayTitle) {
			return this.title.equals(((CommonDisplayTitle) obj).getDisplayText());
		}
		if (obj instanceof String) {
			return this.title.equals(obj);
		}
		return false;
	}
}
