/*
 * Rounds any instant-bearing temporal up to the next multiple of a fixed millisecond period
 * counted from the epoch, returning an Instant; exact multiples come back unchanged.
 */
package rs.zendenix.icmynet.utility.server.adjuster;

import java.time.Instant;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;

public class NextOrSamePeriod implements TemporalAdjuster {
    private final long periodInMillis;

    public NextOrSamePeriod(Long periodInMillis) {
        this.periodInMillis = periodInMillis;
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        long inputMillis = Instant.from(temporal).toEpochMilli();

        if (inputMillis % periodInMillis == 0) {
            return Instant.ofEpochMilli(inputMillis);
        } else {
            // Example: period 1000 and input 2500 give 2 here, then 3, then 3000.
            long rounded = inputMillis / periodInMillis;
            rounded = rounded + 1;
            rounded = rounded * periodInMillis;
            return Instant.ofEpochMilli(rounded);
        }
    }
}
