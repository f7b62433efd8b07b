/*
 * Checks flooring and ceiling dates to periods of whole hours in UTC. Periods under an hour are
 * expected to round as the shared date helpers do, and longer ones must be a whole number of
 * hours. Dates are built with the at helper from the shared DateUtilsTest.
 */
package rs.zendenix.icmynet.utility.server;

import static org.junit.Assert.*;
import static rs.zendenix.icmynet.utility.shared.DateUtilsTest.at;

import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

public class CalendarUtilTest {
	private static final long HOUR = CalendarUtil.ONE_HOUR_IN_MILLIS;

	@BeforeClass
	public static void utc() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@Test
	public void floorsAndCeilsToWholeHours() {
		Date date = at("2013-11-05T11:50:00Z");
		// With 12-hour steps, 11:50 floors to midnight and ceils to noon; 13:00 ceils to the next
		// midnight, and noon itself comes back as the same object.
		assertEquals(at("2013-11-05T00:00:00Z"), CalendarUtil.floorHours(date, 12));
		assertEquals(at("2013-11-05T12:00:00Z"), CalendarUtil.ceilHours(date, 12));
		assertEquals(at("2013-11-06T00:00:00Z"), CalendarUtil.ceilHours(at("2013-11-05T13:00:00Z"), 12));
		Date noon = at("2013-11-05T12:00:00Z");
		assertSame(noon, CalendarUtil.ceilHours(noon, 12));

		// A three-hour period places 11:50 between 09:00 and 12:00.
		assertEquals(at("2013-11-05T09:00:00Z"), CalendarUtil.floor(date, 3 * HOUR));
		assertEquals(at("2013-11-05T12:00:00Z"), CalendarUtil.ceil(date, 3 * HOUR));
	}

	@Test
	public void periodsBelowAnHourGoToDateUtilsOthersMustBeWholeHours() {
		Date date = at("2013-11-05T11:52:00Z");
		assertEquals(at("2013-11-05T11:50:00Z"), CalendarUtil.floor(date, 5 * 60_000));
		assertEquals(at("2013-11-05T11:55:00Z"), CalendarUtil.ceil(date, 5 * 60_000));
		// 90 minutes is longer than an hour but not a whole number of hours, so both calls refuse
		// it.
		assertThrows(IllegalArgumentException.class, () -> CalendarUtil.floor(date, 90 * 60_000));
		assertThrows(IllegalArgumentException.class, () -> CalendarUtil.ceil(date, 90 * 60_000));
	}
}
