/*
 * Lower-cases a tab title and turns spaces into plus signs, so "Top Hosts" becomes "top+hosts".
 */
package rs.zendenix.icmynet.utility;

public class PlaceTokenUtil {
	
	public static String getTokenFromTabTitle(String title) {
		return title.toLowerCase().replace(" ", "+");
	}

}
