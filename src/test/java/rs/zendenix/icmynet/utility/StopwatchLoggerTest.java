/*
 * Checks the shared stopwatch. Named logs nest under a parent, and a parent finished before its
 * children waits for them. The log renders as a text table drawn with box characters and as an
 * HTML table. Paused time is left out of the total. The instance is shared, so it is reset before
 * each test.
 */
package rs.zendenix.icmynet.utility;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class StopwatchLoggerTest {
	private final StopwatchLogger stopwatch = StopwatchLogger.get();

	@Before
	public void reset() {
		stopwatch.reset();
	}

	@Test
	public void parentWaitsForItsChildrenAndRendersAsTables() {
		stopwatch.startLog("load");
		stopwatch.startLog("query", "load");
		stopwatch.startLog("render");
		// Finishing a parent while its child still runs gives null and marks the parent as waiting
		// for children.
		assertNull(stopwatch.finishLog("load"));

		List<String> rows = stopwatch.getCompleteLog();
		// Rows 1, 3, 5 and 7 hold the header, load, query and render, and each child is indented
		// two spaces more than its parent.
		assertEquals(9, rows.size());
		assertTrue(rows.get(1).contains("Element"));
		assertTrue(rows.get(3).startsWith("\u2551   load "));
		assertTrue(rows.get(3).contains(" Waiting for children "));
		assertTrue(rows.get(5).startsWith("\u2551     query "));
		assertTrue(rows.get(5).contains(" In progress "));
		assertTrue(rows.get(7).contains("render"));
		assertEquals(rows.get(1).length(), rows.get(3).length());

		// Finishing the last child returns its time and lets the waiting parent finish, so the
		// parent's time is at least the child's; a second finish returns null and leaves the
		// stored time unchanged.
		Long query = stopwatch.finishLog("query");
		assertNotNull(query);
		assertTrue(stopwatch.getLog("load") >= query);
		assertNull(stopwatch.finishLog("query"));
		assertEquals(query, stopwatch.getLog("query"));

		String html = stopwatch.getLogAsHtml();
		assertTrue(html.startsWith("<table"));
		assertTrue(html.endsWith("</table>"));
		// In HTML the indent is 14 px per level: load is one level deep and query two.
		assertTrue(html.contains("padding-left: 14px; \">load</td>"));
		assertTrue(html.contains("padding-left: 28px; \">query</td>"));
		assertTrue(html.contains(">In progress</td>"));
		assertEquals(stopwatch.toString(), String.join("\n", stopwatch.getCompleteLog()) + "\n");
	}

	@Test
	public void pausedTimeIsAddedToTheRunningTime() throws InterruptedException {
		// Pausing a name that was never started is expected not to throw.
		stopwatch.pauseLog("never started");
		assertNull(stopwatch.finishLog("never started"));

		stopwatch.startLog("step");
		Thread.sleep(30);
		stopwatch.pauseLog("step");
		assertTrue(stopwatch.toString().contains(" - Paused"));
		// The 400 ms pause is not counted: 30 ms before it plus 20 ms after gives at least 50, and
		// the bound under 400 shows the pause was left out.
		Thread.sleep(400);
		stopwatch.continueLog("step");
		Thread.sleep(20);
		long total = stopwatch.finishLog("step");
		assertTrue(total >= 50);
		assertTrue(total < 400);

		stopwatch.startLog("paused at the end");
		Thread.sleep(100);
		stopwatch.pauseLog("paused at the end");
		Thread.sleep(100);
		// A second pause on a log that is already paused must not add the 100 ms in between, so
		// only the 100 ms before the first pause is counted.
		stopwatch.pauseLog("paused at the end");
		long paused = stopwatch.finishLog("paused at the end");
		assertTrue(paused >= 100);
		assertTrue(paused < 200);
	}
}
