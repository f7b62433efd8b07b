/*
 * Runs a caller-supplied action and wraps any exception it throws in a RuntimeException. When
 * debug logging is enabled, it also times the action with a StopWatch and logs the class's simple
 * name, the method name and the elapsed time. The debug flag is read once at class load.
 */
package rs.zendenix.icmynet.utility.server;

import java.text.MessageFormat;

import org.apache.commons.lang3.time.StopWatch;
import org.apache.log4j.Logger;

public class MethodLogger {
    private final static String LOG_PATTERN = "[{0}] method \"{1}\" exec time {2}";

    private final static Logger logger = Logger.getLogger(MethodLogger.class);

    private final static boolean isDebug = logger.isDebugEnabled();

    public static void logAndExecute(Method method, Class<?> clazz, String methodName) {
        if (isDebug) {
            StopWatch stopWatch = startStopWatch();
            try {
                // The finally block logs the elapsed time even when the action throws.
                exceptionWrap(method);
            } finally {
                logTime(stopWatch, clazz, methodName);
            }
        } else {
            exceptionWrap(method);
        }


    }

    private static void exceptionWrap(Method method) {
        try {
            method.method();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private static StopWatch startStopWatch() {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        return stopWatch;
    }

    private static void logTime(StopWatch stopWatch, Class<?> clazz, String methodName) {
        String className = clazz.getSimpleName();
        // StopWatch.getTime returns the elapsed milliseconds since start.
        logger.debug(MessageFormat.format(LOG_PATTERN, className, methodName, DefaultDurationFormat.toString(stopWatch.getTime())));
    }

    /**
     * Lets callers pass lambdas that throw checked exceptions.
     */
    public interface Method {
        void method() throws Exception;
    }
}
