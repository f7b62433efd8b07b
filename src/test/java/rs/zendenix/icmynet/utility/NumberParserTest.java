/*
 * Checks that text becomes an Integer when it fits, a Long when it is too big for an int, and a
 * Double when it has a fraction; other text and null both throw.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumberParserTest {

	@Test
	public void givesTheNarrowestType() {
		assertEquals(Integer.valueOf(5), NumberParser.parse("5"));
		assertEquals(Long.valueOf(5_000_000_000L), NumberParser.parse("5000000000"));
		assertEquals(Double.valueOf(1.5), NumberParser.parse("1.5"));
		assertThrows(NumberFormatException.class, () -> NumberParser.parse("five"));
		assertThrows(NullPointerException.class, () -> NumberParser.parse(null));
	}
}
