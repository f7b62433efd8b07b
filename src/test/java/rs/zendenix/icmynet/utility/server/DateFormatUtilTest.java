/*
 * Checks the server-side formatter with milliseconds, that it parses its own output back, and that
 * it stays correct under the shared eight-thread runner. Also checks spelled-out durations and the
 * short duration form.
 */
package rs.zendenix.icmynet.utility.server;

import static org.junit.Assert.*;

import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import rs.zendenix.icmynet.utility.DateFormat;

public class DateFormatUtilTest {

	@Test
	public void formatsAndParsesBack() {
		// The zone is set inside each test because this class has no class-level setup; it stays
		// UTC for the rest of the JVM run.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Date date = new Date(1580475909123L);
		assertEquals("2020-01-31-13-05-09", DateFormatUtil.formatDate(date));
		String text = DateFormatUtil.formatDate(DateFormat.YYYY_MM_DD_HH_MM_SS_MILIS, date);
		assertEquals("2020-01-31 13:05:09.123", text);
		assertEquals(date, DateFormatUtil.parseString(DateFormat.YYYY_MM_DD_HH_MM_SS_MILIS, text));
		assertNull(DateFormatUtil.parseString(DateFormat.DD_MM_YY, "not a date"));
	}

	@Test
	public void threadsFormatAndParseAtTheSameTime() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		rs.zendenix.icmynet.utility.DateFormatUtilTest.inParallel(n -> {
			Date date = new Date(1580475909000L + n * 90_061_000L);
			assertEquals(date, DateFormatUtil.parseString(DateFormat.YYYY_MM_DD_HH_MM_SS, DateFormatUtil.formatDate(date)));
		});
	}

	@Test
	public void durationTextJoinsUnitsWithCommasAndAnd() {
		// Units that are zero are left out, a unit of one is singular, the last two units are
		// joined with "and", and milliseconds are dropped, so 5 minutes 900 ms prints as "5
		// minutes".
		assertEquals("1 hour, 1 minute and 1 second", DateFormatUtil.formatDuration(Duration.ofSeconds(3661)));
		assertEquals("2 days and 3 seconds", DateFormatUtil.formatDuration(Duration.ofDays(2).plusSeconds(3)));
		assertEquals("5 minutes", DateFormatUtil.formatDuration(Duration.ofMinutes(5).plusMillis(900)));
		// Anything under a second, negatives included, gives the fixed less-than-a-second text.
		assertEquals(DateFormatUtil.LESS_THAN_A_SECOND, DateFormatUtil.formatDuration(Duration.ofMillis(999)));
		assertEquals(DateFormatUtil.LESS_THAN_A_SECOND, DateFormatUtil.formatDuration(Duration.ofSeconds(-5)));
	}

	@Test
	public void defaultDurationFormatSwitchesToSecondsAtOneSecond() {
		// Below 1000 the value stays in whole milliseconds; from 1000 up it is shown in seconds
		// with two decimals, so 1500 gives "1.50 s".
		assertEquals("999 ms", DefaultDurationFormat.toString(999));
		assertEquals("1.00 s", DefaultDurationFormat.toString(1000));
		assertEquals("1.50 s", DefaultDurationFormat.toString(1500));
	}
}
