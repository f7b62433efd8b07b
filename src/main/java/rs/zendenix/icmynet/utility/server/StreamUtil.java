package rs.zendenix.icmynet.utility.server;

import java.util.function.Function;
import java.util.stream.Stream;

public final class StreamUtil {

	/**
	 * Returns the element followed by all of its descendants, depth first.
	 *
	 * @param element root element
	 * @param getDirectDescendants returns the direct descendants of an element
	 * @param <R> element type
	 * @return stream of the element and all its descendants
	 */
	public static <R> Stream<R> recursiveFlattening(R element,
													Function<R, Stream<R>> getDirectDescendants) {

		// Recursive and lazy; a cycle in the descendants never ends, and deep trees add stack
		// depth per level.
		return Stream.concat(
				Stream.of(element),
				getDirectDescendants.apply(element)
						.flatMap((R descendant) -> recursiveFlattening(descendant, getDirectDescendants)));
	}

}
