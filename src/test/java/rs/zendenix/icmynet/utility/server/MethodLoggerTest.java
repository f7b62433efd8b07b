/*
 * Checks that the method logger runs the given code and logs its time at debug level with the
 * simple class name and method name. A checked failure is still logged and is then rethrown
 * wrapped in a RuntimeException. Both tests write to one writer that the static block attaches.
 */
package rs.zendenix.icmynet.utility.server;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class MethodLoggerTest {
	/**
	 * Both tests share this writer, so each checks only that its own line appears somewhere in the
	 * text.
	 */
	private static final StringWriter LOG = new StringWriter();

	static {
		// The debug level is read when MethodLogger loads, so it is set before that.
		Logger logger = Logger.getLogger(MethodLogger.class);
		logger.setLevel(Level.DEBUG);
		// The layout prints the level and then the message, which gives lines such as DEBUG
		// [MethodLoggerTest] method "load" exec time 12 ms.
		logger.addAppender(new WriterAppender(new PatternLayout("%p %m%n"), LOG));
	}

	@Test
	public void runsTheMethodAndLogsItsTime() {
		AtomicBoolean ran = new AtomicBoolean();
		MethodLogger.logAndExecute(() -> ran.set(true), MethodLoggerTest.class, "load");
		assertTrue(ran.get());
		assertTrue(LOG.toString().matches("(?s).*DEBUG \\[MethodLoggerTest\\] method \"load\" exec time \\d+ ms\n.*"));
	}

	@Test
	public void wrapsTheExceptionAndStillLogs() {
		IOException failure = new IOException("disk");
		RuntimeException thrown = assertThrows(RuntimeException.class,
				() -> MethodLogger.logAndExecute(() -> { throw failure; }, String.class, "read"));
		// The cause is the very exception that was thrown, not a copy.
		assertSame(failure, thrown.getCause());
		assertTrue(LOG.toString().contains("[String] method \"read\" exec time "));
	}
}
