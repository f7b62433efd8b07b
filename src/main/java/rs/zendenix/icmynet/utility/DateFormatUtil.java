/*
 * Formats and parses dates through one cached SimpleDateFormat per DateFormat constant. The
 * formatters are built once at class load, in the order of DateFormat.values(), so a constant's
 * ordinal picks its formatter.
 */
package rs.zendenix.icmynet.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateFormatUtil {

	private static DateFormat defaultFormat = DateFormat.YYYY_MM_DD_HH_MM_SS;

	// Indexed by DateFormat ordinal
	private static List<SimpleDateFormat> simpleDateFormats = new ArrayList<SimpleDateFormat>();

	static
	{
		for(DateFormat df : DateFormat.values())
			simpleDateFormats.add(new SimpleDateFormat(df.getFormat()));
	}

	public static String formatDate(Date date)
	{
		return formatDate(defaultFormat, date);
	}

	/**
	 * Synchronized because SimpleDateFormat holds mutable state, and these cached instances are
	 * shared by all callers.
	 */
	public static synchronized String formatDate(DateFormat df, Date date)
	{
		return simpleDateFormats.get(df.ordinal()).format(date);
	}

	public static synchronized Date parseString(DateFormat df, String date)
	{
		try {
			return simpleDateFormats.get(df.ordinal()).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
	
}
