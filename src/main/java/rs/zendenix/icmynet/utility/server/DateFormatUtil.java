/*
 * Formats and parses dates with one SimpleDateFormat per DateFormat constant, and renders a
 * Duration as English text. The formatters are built once at class load and looked up by the
 * constant's ordinal. Because the formatter list is shared, formatting and parsing are
 * synchronized on the class. formatDate(Date) delegates to the synchronized overload with the
 * default pattern.
 */
package rs.zendenix.icmynet.utility.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rs.zendenix.icmynet.utility.DateFormat;

public final class DateFormatUtil {
    public final static String LESS_THAN_A_SECOND = "less than a second";

    private static DateFormat defaultFormat = DateFormat.YYYY_MM_DD_HH_MM_SS;

    /**
     * Index i holds the formatter for the constant whose ordinal is i, because the static block
     * adds them in values() order.
     */
    private static List<SimpleDateFormat> simpleDateFormats = new ArrayList<>();

    static {
        for (DateFormat df : DateFormat.values()) {
            simpleDateFormats.add(new SimpleDateFormat(df.getFormat()));
        }
    }

    public static String formatDate(Date date) {
        return formatDate(defaultFormat, date);
    }

    /**
     * Synchronized because SimpleDateFormat keeps internal state that concurrent calls would
     * corrupt.
     */
    public static synchronized String formatDate(DateFormat df, Date date) {
        return simpleDateFormats.get(df.ordinal()).format(date);
    }

    /**
     * Returns null rather than throwing when the text does not match the pattern, so callers must
     * check for null.
     */
    public static synchronized Date parseString(DateFormat df, String date) {
        try {
            return simpleDateFormats.get(df.ordinal()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    @SuppressWarnings("Duplicates")
    public static String formatDuration(Duration d) {
        // Sub-second and negative durations both fall here, which also guarantees that at least
        // one unit is appended below.
        if (d.getSeconds() < 1L) {
            return LESS_THAN_A_SECOND;
        }
        StringBuffer sb = new StringBuffer();
        // Keeps only whole seconds and drops any nanoseconds.
        Duration clone = Duration.ofSeconds(d.getSeconds());
        long days = clone.toDays();
        if (days > 0) {
            sb.append(days).append(" ").append(pluralOf("day", days)).append(", ");
            clone = clone.minusDays(days);
        }
        long hours = clone.toHours();
        if (hours > 0) {
            sb.append(hours).append(" ").append(pluralOf("hour", hours)).append(", ");
            clone = clone.minusHours(hours);
        }
        long minutes = clone.toMinutes();
        if (minutes > 0) {
            sb.append(minutes).append(" ").append(pluralOf("minute", minutes)).append(", ");
            clone = clone.minusMinutes(minutes);
        }
        long seconds = clone.getSeconds();
        if (seconds > 0) {
            sb.append(seconds).append(" ").append(pluralOf("second", seconds)).append(", ");
            clone = clone.minusSeconds(seconds);
        }
        // Remove last comma.
        sb.setLength(sb.length() - 2);
        String formattedString = sb.toString();
        // Example: 3725 seconds builds "1 hour, 2 minutes, 5 seconds", and the last comma becomes
        // " and", giving "1 hour, 2 minutes and 5 seconds". A single unit leaves no comma and is
        // returned unchanged.
        int lastCommaIndex = formattedString.lastIndexOf(',');
        // Replace last comma with " and".
        if (lastCommaIndex > -1) {
            return formattedString.substring(0, lastCommaIndex) + " and " +
                    formattedString.substring(lastCommaIndex + 2);
        } else {
            return formattedString;
        }
    }

    private static String pluralOf(String noun, @SuppressWarnings("SameParameterValue") long count) {
        return count == 1 ? noun : noun + "s";
    }
}
