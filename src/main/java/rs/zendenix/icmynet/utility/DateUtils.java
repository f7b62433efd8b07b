/*
 * Moves timestamps by fixed millisecond intervals and aligns them to multiples of a period counted
 * from the epoch, rounding down or up. The combined methods align first, then shift.
 */
package rs.zendenix.icmynet.utility;

import java.util.Date;

public class DateUtils {

	public static Date roundDate(Date date, long periodMillis)
	{
		long rounded = date.getTime();
		// Integer division truncates, so for non-negative times this floors: 12345 with period
		// 1000 gives 12000. A zero period throws ArithmeticException.
		rounded /= periodMillis;
		rounded *= periodMillis;
		return new Date(rounded);
	}
	
	public static Date ceilDate(Date date, long periodMillis)
	{
		// An already aligned time returns the same Date object, not a copy; otherwise 12345 with
		// period 1000 becomes 13000.
		if(date.getTime() % periodMillis == 0L)
			return date;
		long rounded = date.getTime();
		rounded /= periodMillis;
		rounded++;
		rounded *= periodMillis;
		return new Date(rounded);
	}
	
	public static Date subtractInterval(Date date, long intervalMillis)
	{
		long dateLong = date.getTime();
		dateLong -= intervalMillis;
		return new Date(dateLong);
	}
	
	public static Date addInterval(Date date, long intervalMillis)
	{
		long dateLong = date.getTime();
		dateLong += intervalMillis;
		return new Date(dateLong);
	}
	
	public static Date ceilAndSubtract(Date date, long periodMillis, long intervalMillis)
	{
		return subtractInterval(ceilDate(date, periodMillis), intervalMillis);
	}
	
	/**
	 * Takes int period and interval, which widen to long for the calls below.
	 */
	public static Date ceilAndAdd(Date date, int periodMillis, int intervalMillis)
	{
		return addInterval(ceilDate(date, periodMillis), intervalMillis);
	}
	
	public static Date roundAndSubtract(Date date, long periodMillis, long intervalMillis)
	{
		return subtractInterval(roundDate(date, periodMillis), intervalMillis);
	}
	
	public static Date roundAndAdd(Date date, int periodMillis, int intervalMillis)
	{
		return addInterval(roundDate(date, periodMillis), intervalMillis);
	}
	
}
