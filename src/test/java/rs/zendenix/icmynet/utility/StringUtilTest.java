/*
 * Checks joining a list into prose with commas and a final "and", and capitalizing words and
 * sentences. It also checks ListAppender, which adds a prefix, skips null items and lets the
 * delimiter change between appends.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void listsAndCapitals() {
		assertEquals("a, b and c", StringUtil.listToString(Arrays.asList("a", "b", "c")));
		assertEquals("a and b", StringUtil.listToString(Arrays.asList("a", "b")));
		assertEquals("a", StringUtil.listToString(Collections.singletonList("a")));
		assertEquals("", StringUtil.listToString(Collections.<String>emptyList()));

		assertEquals("Error", StringUtil.capitalizeWord("eRROR"));
		assertEquals("", StringUtil.capitalizeWord(""));
		// Runs of spaces and tabs collapse into single spaces, and each word ends up with only its
		// first letter capital.
		assertEquals("Top Hosts By Volume", StringUtil.capitalizeSentence("top  HOSTS by\tvolume"));
	}

	@Test
	public void appenderSkipsNullsAndKeepsThePrefix() {
		ListAppender appender = new ListAppender("Hosts: ");
		assertFalse(appender.isAppended());
		appender.append(null);
		appender.append("a");
		appender.append(null);
		appender.append("b");
		// A delimiter passed along with an item is used only before that item.
		appender.append("c", " | ");
		assertEquals("Hosts: a, b | c", appender.toString());

		// Resetting with null drops the prefix, so the next list starts bare.
		appender.reset(null);
		appender.append("d");
		appender.append("e");
		assertEquals("d, e", appender.getList());

		ListAppender custom = new ListAppender("[", ";");
		custom.append("x");
		custom.setDelimiter("/");
		custom.append("y");
		assertTrue(custom.isAppended());
		assertEquals("[x/y", custom.getList());
	}
}
