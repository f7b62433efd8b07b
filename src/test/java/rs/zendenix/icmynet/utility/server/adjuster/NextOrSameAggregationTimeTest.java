/*
 * Checks adjusters that move an instant to the next period boundary and leave it unchanged when it
 * is already on one. One millisecond past 10:05 goes to 10:10, and with a one-minute period
 * 120,001 ms goes to 180,000.
 */
package rs.zendenix.icmynet.utility.server.adjuster;

import static org.junit.Assert.*;

import java.time.Instant;

import org.junit.Test;

public class NextOrSameAggregationTimeTest {

	@Test
	public void movesToTheNextOrSameFiveMinuteInstant() {
		NextOrSameAggregationTime adjuster = new NextOrSameAggregationTime();
		assertEquals(Instant.parse("2024-06-03T10:10:00Z"), Instant.parse("2024-06-03T10:05:00.001Z").with(adjuster));
		assertEquals(Instant.parse("2024-06-03T10:05:00Z"), Instant.parse("2024-06-03T10:05:00Z").with(adjuster));
		assertEquals(Instant.ofEpochMilli(180_000), Instant.ofEpochMilli(120_001).with(new NextOrSamePeriod(60_000L)));
	}
}
