/*
 * Checks rounding a date down and up to a period and then shifting the result by an offset. The
 * input is 125 seconds with a one-minute period: rounding down gives 120 and rounding up gives
 * 180, and each shift moves these by 10 seconds.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

	@Test
	public void roundsCeilsAndShiftsToAPeriod() {
		Date date = new Date(125_000);
		assertEquals(new Date(120_000), DateUtils.roundDate(date, 60_000));
		assertEquals(new Date(180_000), DateUtils.ceilDate(date, 60_000));
		// A date already on the period boundary is returned as the same object.
		assertSame(date, DateUtils.ceilDate(date, 1_000));
		assertEquals(new Date(170_000), DateUtils.ceilAndSubtract(date, 60_000, 10_000));
		assertEquals(new Date(190_000), DateUtils.ceilAndAdd(date, 60_000, 10_000));
		assertEquals(new Date(110_000), DateUtils.roundAndSubtract(date, 60_000, 10_000));
		assertEquals(new Date(130_000), DateUtils.roundAndAdd(date, 60_000, 10_000));
		// Before the epoch the result moves toward zero: -125 s gives -120 s, not -180 s.
		assertEquals(new Date(-120_000), DateUtils.roundDate(new Date(-125_000), 60_000));
	}
}
