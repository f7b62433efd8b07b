/*
 * Contract for items shown with a text label and an optional icon URI.
 */
package rs.zendenix.icmynet.utility;

public interface CommonDisplayItem {
	public static final int DISPLAY_TEXT_LENGTH = 25;

	public String getDisplayText();
	public String getDisplayIconSafeUri();
}
