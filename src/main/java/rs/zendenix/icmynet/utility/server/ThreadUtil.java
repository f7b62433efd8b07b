/*
 * Finds the simple name of a class on the current call stack, ignoring frames of Thread and of
 * this class, then skipping skipCount further frames; an empty result means too few frames were
 * left.
 */
package rs.zendenix.icmynet.utility.server;

import java.util.Arrays;
import java.util.Optional;

public final class ThreadUtil {

	public static Optional<String> callingClassName() {
		return callingClassName(0);
	}
	
	private static String convertToSimpleName(String className) {
		return className.substring(className.lastIndexOf('.') + 1);
	}
	
	private static boolean classIsAllowed(String classNameToTest) {
		return !Thread.class.getName().equals(classNameToTest)
				&& !ThreadUtil.class.getName().equals(classNameToTest);
	}

	/**
	 * Each frame counts separately, so skipCount 1 may return the same class again when it called
	 * itself.
	 */
	public static Optional<String> callingClassName(int skipCount) {
		StackTraceElement[] trace = Thread.currentThread().getStackTrace();

		return Arrays
				.stream(trace)
				.map(StackTraceElement::getClassName)
				.filter(ThreadUtil::classIsAllowed)
				.map(ThreadUtil::convertToSimpleName)
				.skip(skipCount)
				.findFirst();

	}

}
