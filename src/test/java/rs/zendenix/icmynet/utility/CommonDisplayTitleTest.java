/*
 * Checks that a display title returns its text and its optional icon path. Titles are equal when
 * their text matches, even against a plain String. The text also becomes a lower-case place token,
 * with spaces turned into plus signs.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import org.junit.Test;

public class CommonDisplayTitleTest {

	@Test
	public void displayItemIsEqualByTitleAlsoToAString() {
		CommonDisplayItem item = new CommonDisplayTitle("Top Hosts", "img/hosts.png");
		assertEquals("Top Hosts", item.getDisplayText());
		assertEquals("img/hosts.png", item.getDisplayIconSafeUri());
		assertNull(new CommonDisplayTitle("Top Hosts").getDisplayIconSafeUri());

		assertEquals(new CommonDisplayTitle("Top Hosts"), item);
		assertEquals(new CommonDisplayTitle("Top Hosts").hashCode(), item.hashCode());
		assertTrue(item.equals("Top Hosts"));
		assertNotEquals(new CommonDisplayTitle("Top Ports"), item);
		assertFalse(item.equals(1));

		assertEquals("top+hosts", PlaceTokenUtil.getTokenFromTabTitle(item.getDisplayText()));
	}
}
