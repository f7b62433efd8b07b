/*
 * Formats a duration in milliseconds as "N ms" below one second, otherwise as seconds with two
 * decimals, e.g. 1500 becomes "1.50 s".
 */
package rs.zendenix.icmynet.utility.server;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DefaultDurationFormat {
	private static final int ONE_SECOND = 1000;
	private static NumberFormat FORMATTER = new DecimalFormat(
			"#0.00");

	public static synchronized String toString(long millis) {
		if (millis >= ONE_SECOND)
			return FORMATTER.format(millis / (double) ONE_SECOND) + " s";
		else
			return millis + " ms";
	}

}
