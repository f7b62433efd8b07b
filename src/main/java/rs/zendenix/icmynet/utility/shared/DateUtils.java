/*
 * Millisecond arithmetic helpers on java.util.Date: rounding down or up to a period boundary
 * measured from the epoch, shifting by an interval, and finding day and week bounds. The combined
 * helpers round first and then shift, and the day bounds use Date's deprecated setters in the
 * default time zone.
 */
package rs.zendenix.icmynet.utility.shared;

import java.util.Date;

public class DateUtils {
	public static final long HOUR_IN_MILLIS = 60*60*1000;
	public static final long DAY_IN_MILLIS = 24*HOUR_IN_MILLIS;
	public static final long WEEK_IN_MILLIS = 7*DAY_IN_MILLIS;
	
	public static Date floorDate(Date date, long periodMillis){
		checkArgument(periodMillis);
		
		// Example: period 60000 and time 125000 give 2, so the floor is 120000.
		long rounded = date.getTime() / periodMillis;
		rounded = rounded * periodMillis;
		return new Date(rounded);
	}

    /**
     * Both rounding methods call this first, so their period must be strictly under one hour.
     */
    private static void checkArgument(long periodMillis) {
        if (!isValidArgument(periodMillis)) {
        	throw new IllegalArgumentException("Period cannot be longer than 1 hour.");
        }
    }

    public static boolean isValidArgument(long periodMillis) {
        return periodMillis < HOUR_IN_MILLIS;
    }
	
	public static Date ceilDate(Date date, long periodMillis){
		checkArgument(periodMillis);
		
		// An exact multiple returns the caller's own Date object rather than a copy.
		if(date.getTime() % periodMillis == 0){
			return date;
		}
		else{
			long rounded = date.getTime() / periodMillis;
			rounded = rounded + 1;
			rounded = rounded * periodMillis;
			return new Date(rounded);
		}
	}
	
	public static Date subtractInterval(Date date, long intervalMillis){
		long dateLong = date.getTime();
		dateLong = dateLong - intervalMillis;
		return new Date(dateLong);
	}
	
	public static Date addInterval(Date date, long intervalMillis){
		long dateLong = date.getTime();
		dateLong = dateLong + intervalMillis;
		return new Date(dateLong);
	}

    public static Date ceilAndSubtract(Date date, long periodMillis, long intervalMillis) {
        return subtractInterval(ceilDate(date, periodMillis), intervalMillis);
    }

    public static Date ceilAndAdd(Date date, long periodMillis, long intervalMillis) {
        return addInterval(ceilDate(date, periodMillis), intervalMillis);
    }

    public static Date floorAndSubtract(Date date, long periodMillis, long intervalMillis) {
        return subtractInterval(floorDate(date, periodMillis), intervalMillis);
    }

    public static Date floorAndAdd(Date date, long periodMillis, long intervalMillis) {
        return addInterval(floorDate(date, periodMillis), intervalMillis);
    }
	
	/**
	 * Drops the millisecond part, then adds millis; time 12345 with 0 gives 12000.
	 */
	public static Date setMillis(Date date, long millis){
		long newTime = (date.getTime()/1000)*1000+millis;
		return new Date(newTime);
	}
	
	public static Date startOfDay(Date date){
		// Copying first keeps the caller's Date unchanged by the setters below.
		Date toRet = new Date(date.getTime());
		toRet.setHours(0);
		toRet.setMinutes(0);
		toRet.setSeconds(0);
		toRet = setMillis(toRet, 0);
		return toRet;
	}
	
	public static Date endOfDay(Date date){
		Date toRet = new Date(date.getTime());
		toRet.setHours(23);
		toRet.setMinutes(59);
		toRet.setSeconds(59);
		toRet = setMillis(toRet, 999);
		return toRet;
	}
	
	
	/**
	 * Week arithmetic runs on raw epoch millis, then startOfDay sets midnight in the default zone;
	 * example: Monday 12:00 on 1970-01-05 UTC is 4.5 days past the Thursday, so the step below
	 * lands on that Monday and is kept.
	 */
	public static Date startOfWeek(Date date){
		//work out how much time has passed since last thursday (the epoch was a thursday)
        Long timeSinceStartOfWeek = date.getTime() % (WEEK_IN_MILLIS);

        // move to the monday following that thursday
        date= new Date(date.getTime()- timeSinceStartOfWeek + 4*DAY_IN_MILLIS);
        date = startOfDay(date);
        
        // Less than four days past the Thursday boundary is still Thursday to Sunday, so the Monday
        // found lies ahead and one week is taken off.
        if(timeSinceStartOfWeek<4*DAY_IN_MILLIS){
        	date = new Date(date.getTime() - WEEK_IN_MILLIS);
        }
        return date; 
	}
	
	
	public static Date endOfWeek(Date date){
		// Sunday is six days after the Monday start, then pushed to 23:59:59.999.
		date = new Date(startOfWeek(date).getTime() + 6*DAY_IN_MILLIS);
		date = endOfDay(date);
		return date;
	}
}
