/*
 * Checks a set of long values: membership after put and remove across edge values, including
 * negatives and the long extremes, and its statistics text.
 */
package rs.zendenix.icmynet.utility.server;

import static org.junit.Assert.*;

import org.junit.Test;

public class LookupCacheTest {

	@Test
	public void putIsPresentAndRemove() {
		LookupCache cache = new LookupCache();
		long[] elements = {0, 63, 64, 192, 255, -1, -64, Long.MAX_VALUE, Long.MIN_VALUE};
		for (long element : elements) {
			assertFalse(cache.isPresent(element));
			cache.put(element);
			assertTrue(cache.isPresent(element));
		}
		// Values next to stored ones, 1 after 0 and -2 below -1, stay absent.
		assertFalse(cache.isPresent(1));
		assertFalse(cache.isPresent(-2));

		cache.remove(63);
		assertFalse(cache.isPresent(63));
		assertTrue(cache.isPresent(0));
		cache.remove(-1);
		assertFalse(cache.isPresent(-1));
		assertTrue(cache.isPresent(-64));
		// Removing a value that was never added is expected not to throw.
		cache.remove(1000);
		assertFalse(cache.isPresent(1000));
	}

	@Test
	public void statisticsCountSlotsBySize() {
		LookupCache cache = new LookupCache();
		cache.put(1);
		cache.put(2);
		cache.put(64);
		cache.put(200);
		cache.put(201);
		cache.put(202);
		cache.remove(64);
		// After 64 is removed, two slots remain: 1 and 2 share one and 200 to 202 share another,
		// so the histogram lists one slot of size 2 and one of size 3.
		assertEquals("Size: 2\nHistogram: \n2 : \t1\n3 : \t1\n", cache.getStatistics());
	}
}
