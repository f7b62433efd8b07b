/*
 * Checks number-to-level lookup, where 3 gives ERROR, and that valid numbers return names and
 * colors. 8 and -1 lie outside the range: the exception-safe lookups return null for them, while
 * getByLevel throws IllegalArgumentException.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import org.junit.Test;

public class SeverityLevelTest {

	@Test
	public void levelsNamesAndColors() {
		assertEquals(SeverityLevel.ERROR, SeverityLevel.getByLevel(3));
		assertEquals(3, SeverityLevel.ERROR.level());
		assertEquals("Error", SeverityLevel.getByLevel(3).toString());
		assertEquals("Emergency", SeverityLevel.getNameForExceptionSafe(0));
		assertEquals("#ca0b1e", SeverityLevel.getColorForLevelExceptionSafe(1));
	}

	@Test
	public void levelsOutOfRangeAreRefused() {
		assertNull(SeverityLevel.getNameForExceptionSafe(8));
		assertNull(SeverityLevel.getColorForLevelExceptionSafe(-1));
		assertThrows(IllegalArgumentException.class, () -> SeverityLevel.getByLevel(8));
	}
}
