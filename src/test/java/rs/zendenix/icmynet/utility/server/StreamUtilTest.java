/*
 * Checks helpers that turn a throwing function into one that returns an Optional, so failed
 * elements can be filtered out of a stream. Also checks depth-first flattening of a tree and
 * looking up the calling class name.
 */
package rs.zendenix.icmynet.utility.server;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class StreamUtilTest {

	@Test
	public void failuresInAStreamAreFilteredOut() {
		// Parsing "x" throws, so that element becomes empty and is dropped, leaving 1 and 3.
		List<Integer> parsed = Stream.of("1", "x", "3")
				.map(StreamExceptionUtil.exceptionSafe(Integer::parseInt))
				.filter(StreamExceptionUtil::success)
				.map(StreamExceptionUtil::unwrapOptional)
				.collect(Collectors.toList());
		assertEquals(Arrays.asList(1, 3), parsed);

		// Dividing 8 by 0 throws ArithmeticException and that element is dropped, leaving 8 and 4.
		List<Integer> quotients = Stream.of(1, 0, 2)
				.map(divisor -> StreamExceptionUtil.exceptionSafe(8, divisor, (a, b) -> a / b))
				.filter(StreamExceptionUtil::success)
				.map(StreamExceptionUtil::unwrapOptional)
				.collect(Collectors.toList());
		assertEquals(Arrays.asList(8, 4), quotients);
		// A function that returns null also gives an empty result.
		assertFalse(StreamExceptionUtil.exceptionSafe(s -> null).apply("a").isPresent());
		assertFalse(StreamExceptionUtil.success(Optional.empty()));
	}

	@Test
	public void treeIsFlattenedDepthFirst() {
		Map<String, List<String>> tree = new HashMap<>();
		tree.put("root", Arrays.asList("a", "b"));
		tree.put("a", Arrays.asList("a1", "a2"));
		// Each node comes before its children, and a whole subtree comes before the next sibling;
		// nodes missing from the map have no children.
		List<String> flat = StreamUtil.recursiveFlattening("root",
				node -> tree.getOrDefault(node, Collections.emptyList()).stream())
				.collect(Collectors.toList());
		assertEquals(Arrays.asList("root", "a", "a1", "a2", "b"), flat);
	}

	@Test
	public void callingClassIsGivenBySimpleName() {
		// With no depth or with depth 0 the result is this test's class; a depth beyond the stack
		// gives an empty result.
		assertEquals(Optional.of("StreamUtilTest"), ThreadUtil.callingClassName());
		assertEquals(Optional.of("StreamUtilTest"), ThreadUtil.callingClassName(0));
		assertFalse(ThreadUtil.callingClassName(10_000).isPresent());
	}
}
