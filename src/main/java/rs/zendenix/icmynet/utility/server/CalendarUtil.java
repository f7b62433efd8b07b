package rs.zendenix.icmynet.utility.server;

import java.util.Calendar;
import java.util.Date;

import rs.zendenix.icmynet.utility.shared.DateUtils;

public class CalendarUtil {

	public final static int ONE_MINUTE_IN_MILLIS = 60_000;
	public final static int ONE_HOUR_IN_MILLIS = ONE_MINUTE_IN_MILLIS * 60;
	
	/** 
	 * Rounds down the date to the floor value every <code>numberOfHours</code>.
	 * 
	 * For example with <code>numberOfHours</code> = 12,
	 * method for 2013-11-05T11:50:00 will return 2013-11-05T00:00:00
	 * */
	public static Date floorHours(Date date, int numberOfHours) {
		// Uses the default time zone, so the boundaries are local hours.
		Calendar calendar = Calendar.getInstance();
		
		calendar.setTime(date);
		
		/* 0 - 23 */
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		
		/* integer division - just remove remainder */
		int rounded = hourOfDay / numberOfHours;
		
		/* don't forget to return back result of division */
		rounded *= numberOfHours;
		
		/* clear minutes, seconds and milliseconds */
		calendar.set(Calendar.HOUR_OF_DAY, rounded);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		return calendar.getTime();
	}
	
	/**
	 * Rounds up to the next multiple of numberOfHours; with 12, 11:50 becomes 12:00 and an exact
	 * 12:00 is returned unchanged.
	 */
	public static Date ceilHours(Date date, int numberOfHours) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		
		/* if argument supplied is exactly for desired point return given date */
		if (hourOfDay % numberOfHours == 0 
				&& calendar.get(Calendar.MINUTE) == 0  
				&& calendar.get(Calendar.SECOND) == 0 
				&& calendar.get(Calendar.MILLISECOND) == 0) {
			return date;
		}
		
		int rounded = hourOfDay / numberOfHours; /* rounded number has no remainder
 		so + 1 and * numberOfHours will be the next specific hour */ 
		rounded++;
		// The hour can reach 24, which the lenient calendar rolls over to midnight of the next
		// day.
		rounded *= numberOfHours;
		
		/* clear/round everything */
		calendar.set(Calendar.HOUR_OF_DAY, rounded);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		return calendar.getTime();
	}
	
	/**
	 * Periods DateUtils accepts are handled there; others must be a whole number of hours or an
	 * IllegalArgumentException is thrown.
	 */
	public static Date ceil(Date date, long periodInMillis) {

		if (DateUtils.isValidArgument(periodInMillis)) {
			return DateUtils.ceilDate(date, periodInMillis);
		}
		
		verifyPeriod(periodInMillis);
		
		// A period over 24 hours still works on the hour of day only, so it rounds within a day.
		return ceilHours(date, (int) (periodInMillis / ONE_HOUR_IN_MILLIS));

	}

	public static Date floor(Date date, long periodInMillis) {
		if (DateUtils.isValidArgument(periodInMillis)) {
			return DateUtils.floorDate(date, periodInMillis);
		}
		
		verifyPeriod(periodInMillis);
		
		return floorHours(date, (int) (periodInMillis / ONE_HOUR_IN_MILLIS));
		
	}

	private static void verifyPeriod(long periodInMillis) {
		if ((periodInMillis % ONE_HOUR_IN_MILLIS) != 0) {
			throw new IllegalArgumentException("Number of hours must be integer");
		}
	}

}
