/*
 * Gives NextOrSamePeriod a fixed period of five minutes, 300,000 milliseconds.
 */
package rs.zendenix.icmynet.utility.server.adjuster;

public class NextOrSameAggregationTime extends NextOrSamePeriod {

    private final static long FIVE_MINUTE_IN_MILLIS = 1000L * 60L * 5L;

    public NextOrSameAggregationTime() {
        super(FIVE_MINUTE_IN_MILLIS);
    }
}
