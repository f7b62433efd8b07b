/*
 * Checks day and week bounds in UTC, with weeks running from Monday to Sunday, and flooring,
 * ceiling and shifting by periods under an hour. The at helper turns ISO-8601 text into a Date,
 * and CalendarUtilTest uses it too.
 */
package rs.zendenix.icmynet.utility.shared;

import static org.junit.Assert.*;

import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

public class DateUtilsTest {
	private static final long MINUTE = 60_000;

	@BeforeClass
	public static void utc() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	public static Date at(String instant) {
		return Date.from(Instant.parse(instant));
	}

	@Test
	public void weekRunsFromMondayToSunday() {
		// Each day from Monday the 3rd to Sunday the 9th maps to the same week start and end, and
		// the end is the last millisecond of the Sunday.
		for (int day = 3; day <= 9; day++) {
			Date date = at(String.format("2024-06-%02dT12:00:00Z", day));
			assertEquals(at("2024-06-03T00:00:00Z"), DateUtils.startOfWeek(date));
			assertEquals(at("2024-06-09T23:59:59.999Z"), DateUtils.endOfWeek(date));
		}
		// The first instant of the next Monday starts a new week instead of belonging to the one
		// before.
		assertEquals(at("2024-06-10T00:00:00Z"), DateUtils.startOfWeek(at("2024-06-10T00:00:00Z")));
		assertEquals(at("2024-06-09T00:00:00Z"), DateUtils.startOfDay(at("2024-06-09T23:59:59.999Z")));
		assertEquals(at("2024-06-09T23:59:59.999Z"), DateUtils.endOfDay(at("2024-06-09T00:00:00Z")));
	}

	@Test
	public void floorsCeilsAndShiftsBelowAnHour() {
		Date date = at("2024-06-03T10:07:30Z");
		assertEquals(at("2024-06-03T10:05:00Z"), DateUtils.floorDate(date, 5 * MINUTE));
		assertEquals(at("2024-06-03T10:10:00Z"), DateUtils.ceilDate(date, 5 * MINUTE));
		// A 30-second period leaves 10:07:30 where it is and returns the same object.
		assertSame(date, DateUtils.ceilDate(date, 30_000));
		// The shift is applied after the floor or ceil: 10:10 minus a minute is 10:09, and 10:05
		// minus a minute is 10:04.
		assertEquals(at("2024-06-03T10:09:00Z"), DateUtils.ceilAndSubtract(date, 5 * MINUTE, MINUTE));
		assertEquals(at("2024-06-03T10:11:00Z"), DateUtils.ceilAndAdd(date, 5 * MINUTE, MINUTE));
		assertEquals(at("2024-06-03T10:04:00Z"), DateUtils.floorAndSubtract(date, 5 * MINUTE, MINUTE));
		assertEquals(at("2024-06-03T10:06:00Z"), DateUtils.floorAndAdd(date, 5 * MINUTE, MINUTE));
		// setMillis replaces the millisecond field, which was 0 here.
		assertEquals(at("2024-06-03T10:07:30.250Z"), DateUtils.setMillis(date, 250));

		// Periods of an hour or longer are refused here; CalendarUtilTest covers those.
		assertThrows(IllegalArgumentException.class, () -> DateUtils.floorDate(date, DateUtils.HOUR_IN_MILLIS));
		assertThrows(IllegalArgumentException.class, () -> DateUtils.ceilDate(date, DateUtils.DAY_IN_MILLIS));
	}
}
