/*
 * Formats and parses dates with one shared SimpleDateFormat per DateFormat constant, built once at
 * class load and looked up by ordinal; the static methods are synchronized because
 * SimpleDateFormat keeps mutable state.
 */
package rs.zendenix.icmynet.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateUtil {
	private static DateFormat defaultFormat = DateFormat.YYYY_MM_DD_HH_MM_SS;
	
	// one formatter per DateFormat, indexed by the enum's ordinal
	private static List<SimpleDateFormat> simpleDateFormats = new ArrayList<SimpleDateFormat>();
	static {
		// Adding in values() order keeps each list index equal to its constant's ordinal.
		for (DateFormat df : DateFormat.values()) {
			simpleDateFormats.add(new SimpleDateFormat(df.getFormat()));
		}
	}

	public static String formatDate(Date date) {
		return formatDate(defaultFormat, date);
	}
	
	public static synchronized String formatDate(DateFormat df, Date date) {
		return simpleDateFormats.get(df.ordinal()).format(date);
	}

	public static synchronized Date parseString(DateFormat df, String date) {
		try {
			return simpleDateFormats.get(df.ordinal()).parse(date);
		} catch (ParseException e) {
			// Unparseable text yields null instead of an exception, so callers must check for
			// null.
			return null;
		}
	}	
}
