/*
 * Checks that setting a level's count again replaces its old share of the total: ERROR at 5, then
 * 3, plus ALERT at 2 gives 5. Levels never set count 0, and a negative count is refused without
 * changing the total.
 */
package rs.zendenix.icmynet.utility.shared;

import static org.junit.Assert.*;

import org.junit.Test;

import rs.zendenix.icmynet.utility.SeverityLevel;

public class EventStatisticsTest {

	@Test
	public void settingACountAgainReplacesItInTheTotal() {
		EventStatistics statistics = new EventStatistics();
		statistics.setCount(SeverityLevel.ERROR, 5);
		statistics.setCount(SeverityLevel.ALERT, 2);
		statistics.setCount(SeverityLevel.ERROR, 3);
		assertEquals(5, statistics.getTotal());
		assertEquals(3, statistics.getCount(SeverityLevel.ERROR));
		assertEquals(0, statistics.getCount(SeverityLevel.DEBUG));
		assertThrows(IllegalArgumentException.class, () -> statistics.setCount(SeverityLevel.DEBUG, -1));
		assertEquals(5, statistics.getTotal());
	}
}
