/*
 * Keeps a non-negative event count per severity level and a running total equal to the sum of
 * those counts.
 */
package rs.zendenix.icmynet.utility.shared;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

import rs.zendenix.icmynet.utility.SeverityLevel;

public class EventStatistics implements Serializable {
	private static final long serialVersionUID = 2893970777072224858L;
	private long total = 0;
	private Map<SeverityLevel, Long> distribution = new EnumMap<>(SeverityLevel.class);
	
	public long getTotal() {
		return total;
	}
	
	public void setCount(SeverityLevel severity, long count){
		verifyCount(count);
		// Removing the old count first keeps the total right on overwrite: total 10 with old 5 and
		// new 3 becomes 8.
		total -= getCount(severity);
		total += count;
		distribution.put(severity, count);
	}
	
	public long getCount(SeverityLevel severity) {
		if (distribution.containsKey(severity))
			return distribution.get(severity);
		else
			return 0;
	}

	private void verifyCount(long count) {
		if (count < 0) {
			throw new IllegalArgumentException("Count is negative");
		}
	}
}
