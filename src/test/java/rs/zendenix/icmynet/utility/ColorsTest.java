/*
 * Checks the shared color assigner. Colors are kept per node, view and key, and each new key takes
 * the next palette entry. Special nodes accept only their own view. Cached views can be cleared by
 * hand or dropped after inactivity. Every test uses the same singleton, so each uses node names
 * that no other test touches.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class ColorsTest {
	private final Colors colors = Colors.getInstance();
	private final List<String> palette = colors.getColorPaletteFor("HOST");

	/**
	 * Returns the palette entry after the given one and wraps from the last entry back to the
	 * first; a color not in the palette gives index -1 + 1, which is the first entry.
	 */
	private String next(String color) {
		return palette.get((palette.indexOf(color) + 1) % palette.size());
	}

	@Test
	public void colorStaysPerNodeViewAndKeyAndFollowsThePalette() {
		String a = colors.get("node-1", "HOST", "a");
		String b = colors.get("node-1", "HOST", "b");
		assertEquals(a, colors.get("node-1", "HOST", "a"));
		// "b" is the second key asked for in this view, so it gets the entry after the one given
		// to "a".
		assertEquals(next(a), b);
		assertTrue(palette.contains(colors.get("node-1", "SYSLOG", "a")));
	}

	@Test
	public void exporterAndInterfaceNodesHaveOnlyTheirOwnView() {
		assertNotNull(colors.get("ALL_EXPORTERS", "ALL_EXPORTERS", "a"));
		assertNotNull(colors.get("ALL_INTERFACES", "ALL_INTERFACES", "a"));
		// A special node used with another view is expected to throw NullPointerException rather
		// than create that view.
		assertThrows(NullPointerException.class, () -> colors.get("ALL_EXPORTERS", "HOST", "a"));
		assertThrows(NullPointerException.class, () -> colors.get("ALL_INTERFACES", "ALL_EXPORTERS", "a"));
		assertThrows(NullPointerException.class, () -> colors.get("node-2", "ALL_INTERFACES", "a"));

		colors.clearAllExporters();
		colors.clearAllInterfaces();
		assertFalse(colors.getColorCacheMap().containsKey("ALL_EXPORTERS"));
		assertFalse(colors.getColorCacheMap().containsKey("ALL_INTERFACES"));
	}

	@Test
	public void clearCacheStartsTheViewAnew() {
		colors.get("node-3", "QOS", "a");
		colors.get("node-3", "QOS", "b");
		colors.clearCache("node-3", "QOS");
		String newB = colors.get("node-3", "QOS", "b");
		// After clearing, "b" is asked for first, so "a" now gets the entry after "b", the reverse
		// of the first order.
		assertEquals(next(newB), colors.get("node-3", "QOS", "a"));
	}

	@Test
	public void inactiveEntriesAreDropped() {
		colors.get("ALL_USERS", "ALL_USERS", "a");
		// The all-users entry is expected to stay under a Long.MAX_VALUE threshold and to be
		// removed by clearAllUsers; the threshold of 0 further down leaves the whole map empty,
		// including the node-4 entry.
		colors.clearCacheForInactiveEntries(Long.MAX_VALUE);
		assertTrue(colors.getColorCacheMap().containsKey("ALL_USERS"));
		colors.clearAllUsers();
		assertFalse(colors.getColorCacheMap().containsKey("ALL_USERS"));

		colors.get("node-4", "HOST", "a");
		colors.clearCacheForInactiveEntries(0);
		assertTrue(colors.getColorCacheMap().isEmpty());
	}

	@Test
	public void constantColorsComeFromTheColorCache() {
		// Colors keyed by a long come from the shared ColorCache and follow the same palette order
		// as string keys.
		String first = colors.get(1001L);
		String second = colors.get(1002L);
		assertEquals(first, colors.get(1001L));
		assertEquals(first, ColorCache.getInstance().getColor(1001L));
		assertEquals(next(first), second);
	}
}
