/*
 * Checks rounding to one decimal place, or two when asked, the binary and decimal giga constants,
 * and reading time text without an offset as UTC.
 */
package rs.zendenix.icmynet.utility.elastic;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Locale;

import org.junit.Test;

public class ElasticUtilTest {

	@Test
	public void roundsValuesAndKnowsTheUnits() {
		// In these cases ties round toward an even last digit: 2.25 gives 2.2 and 2.35 gives 2.4.
		assertEquals("2.2", ElasticCalculationUtil.roundDecimalsString(2.25));
		assertEquals(new BigDecimal("2.4"), ElasticCalculationUtil.roundDecimals(2.35));
		// BigDecimal.equals also compares scale, so false keeps one place even for a whole 3,
		// while true keeps 3.14 at two places but 2.5 at one.
		assertEquals(new BigDecimal("3.0"), ElasticCalculationUtil.roundDecimals(3, false));
		assertEquals(new BigDecimal("3.14"), ElasticCalculationUtil.roundDecimals(3.14159, true));
		assertEquals(new BigDecimal("2.5"), ElasticCalculationUtil.roundDecimals(2.5, true));
		Locale locale = Locale.getDefault();
		// The check runs again under a German locale, which writes decimals with a comma, to show
		// that the result does not depend on the default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(new BigDecimal("2.5"), ElasticCalculationUtil.roundDecimals(2.5, true));
		} finally {
			Locale.setDefault(locale);
		}
		// Volume uses binary giga, 2^30, and throughput uses decimal giga, 10^9.
		assertEquals(1073741824.0, ElasticCalculationUtil.GIGA_VOLUME, 0);
		assertEquals(1e9, ElasticCalculationUtil.GIGA_THROUGHPUT, 0);
	}

	@Test
	public void readsTimeTextAsUtc() {
		long expected = Instant.parse("2019-07-02T21:42:16Z").toEpochMilli();
		assertEquals(expected, (long) ElasticTimeUtil.getTimeInMilis("2019-07-02T21:42:16Z"));
		// Text with or without a trailing Z, and client time with a lower-case t, all read as the
		// same UTC instant.
		assertEquals(expected, (long) ElasticTimeUtil.getTimeInMilis("2019-07-02T21:42:16"));
		assertEquals(expected, (long) ElasticTimeUtil.getTimeInMilisEventlog("2019-07-02T21:42:16"));
		assertEquals(expected, ElasticTimeUtil.getUTCInstantFromClientTime("2019-07-02t21:42:16").toEpochMilli());

		// Durations are whole seconds with the fraction dropped, so 61.9 s gives 61; a reversed
		// pair gives a negative count.
		assertEquals(61, ElasticTimeUtil.getDurationInSeconds("2019-07-02T21:42:16", "2019-07-02T21:43:17.900"));
		assertEquals(-61, ElasticTimeUtil.getDurationInSeconds("2019-07-02T21:43:17", "2019-07-02T21:42:16"));
	}
}
