/*
 * Parses text into the narrowest of Integer, Long or Double that accepts it; for example,
 * "3000000000" yields a Long and "1.5" yields a Double.
 */
package rs.zendenix.icmynet.utility;

public class NumberParser {

	public static Number parse(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException not_int) {
			try {
				return Long.parseLong(value);
			} catch (NumberFormatException not_long) {
				return Double.parseDouble(value);
			}
		}
	}
}
