/*
 * Checks that both date helpers format in the default time zone and parse their own output back to
 * the same instant. Text that does not fit the pattern gives null. The results must also hold
 * while eight threads call the helpers at once. The parallel runner is public, and a test in the
 * server package uses it as well.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.IntConsumer;

import org.junit.BeforeClass;
import org.junit.Test;

public class DateFormatUtilTest {
	private static final Date DATE = new Date(1580475909000L); // 2020-01-31 13:05:09 UTC

	/**
	 * Formatting depends on the default time zone, so UTC is set once before all tests; this
	 * setting lasts for the rest of the JVM run.
	 */
	@BeforeClass
	public static void utc() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@Test
	public void formatsAndParsesBack() {
		assertEquals("2020-01-31-13-05-09", DateFormatUtil.formatDate(DATE));
		assertEquals("31.01.2020 13:05:09", DateFormatUtil.formatDate(DateFormat.DD_MM_YYYY_HH_MM_SS, DATE));
		assertEquals(DATE, DateFormatUtil.parseString(DateFormat.YYYY_MM_DD_HH_MM_SS, "2020-01-31-13-05-09"));
		assertNull(DateFormatUtil.parseString(DateFormat.DD_MM_YYYY, "31/01/2020"));

		assertEquals("2020-01-31-13-05-09", DateUtil.formatDate(DATE));
		assertEquals("Jan 31, 13:05", DateUtil.formatDate(DateFormat.MMM_DD_HH_MM, DATE));
		assertEquals(DATE, DateUtil.parseString(DateFormat.DD_MONTH_YYYY_HH_MM_SS, "31.Jan.2020 13:05:09"));
		assertNull(DateUtil.parseString(DateFormat.YY_MM_DD, "text"));
	}

	@Test
	public void threadsFormatAndParseAtTheSameTime() throws Exception {
		inParallel(n -> {
			// Each step of n adds 90,061 seconds, which is one day, one hour, one minute and one
			// second, so every field of the text changes; n runs from 0 to 15,999.
			Date date = new Date(DATE.getTime() + n * 90_061_000L);
			assertEquals(date, DateFormatUtil.parseString(DateFormat.YYYY_MM_DD_HH_MM_SS, DateFormatUtil.formatDate(date)));
			assertEquals(date, DateUtil.parseString(DateFormat.YYYY_MM_DD_HH_MM_SS, DateUtil.formatDate(date)));
		});
	}

	/** Runs the check on eight threads at once, 2000 times on each, and rethrows the first failure. */
	public static void inParallel(IntConsumer check) throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<?>> runs = new ArrayList<>();
		for (int t = 0; t < 8; t++) {
			int first = t * 2000;
			runs.add(pool.submit(() -> {
				for (int n = first; n < first + 2000; n++) {
					check.accept(n);
				}
			}));
		}
		try {
			for (Future<?> run : runs) {
				// get waits for each task in turn and rethrows a failed assertion wrapped in an
				// ExecutionException, so the test fails.
				run.get();
			}
		} finally {
			// shutdownNow interrupts any tasks still running when an earlier one has failed.
			pool.shutdownNow();
		}
	}
}
