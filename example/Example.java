/*
 * Runs one call of each of several library utilities and prints what they return: palette colors
 * for two keys of one node and view, the name and color of severity level 3, a spelled-out
 * duration, a nested stopwatch timing, and whether an address list is valid.
 */
package example;

import java.time.Duration;

import rs.zendenix.icmynet.utility.Colors;
import rs.zendenix.icmynet.utility.SeverityLevel;
import rs.zendenix.icmynet.utility.StopwatchLogger;
import rs.zendenix.icmynet.utility.server.DateFormatUtil;
import rs.zendenix.icmynet.utility.validators.EmailsValidator;

/** A caller of the library: run it as the README says. */
public class Example {

	public static void main(String[] args) throws InterruptedException {
		Colors colors = Colors.getInstance();
		System.out.println("color of 10.0.0.1: " + colors.get("router-1", "HOST", "10.0.0.1"));
		System.out.println("color of 10.0.0.2: " + colors.get("router-1", "HOST", "10.0.0.2"));

		SeverityLevel level = SeverityLevel.getByLevel(3);
		System.out.println("severity 3: " + level + " " + level.color());

		// 3725 seconds splits into 1 hour, 2 minutes and 5 seconds.
		System.out.println("3725 seconds: " + DateFormatUtil.formatDuration(Duration.ofSeconds(3725)));

		StopwatchLogger stopwatch = StopwatchLogger.get();
		stopwatch.startLog("report");
		stopwatch.startLog("query", "report");
		Thread.sleep(15);
		stopwatch.finishLog("query");
		stopwatch.finishLog("report");
		System.out.print(stopwatch);

		// The second address has no dotted domain, so the list as a whole is expected to fail
		// validation.
		String emails = "ana@example.com; bob@example";
		System.out.println(emails + " valid: " + new EmailsValidator().validate(emails));
	}
}
