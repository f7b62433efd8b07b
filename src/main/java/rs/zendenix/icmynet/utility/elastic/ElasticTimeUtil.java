/*
 * Parses timestamp strings into epoch milliseconds, Instants or second durations, reading any
 * value without a zone as UTC. The shared formatter takes an ISO date followed by an ISO time. Any
 * offset it reads is dropped when building a LocalDateTime, so the wall-clock value is always
 * taken as UTC.
 */
package rs.zendenix.icmynet.utility.elastic;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;

public class ElasticTimeUtil {

    // Default formatter: ISO date with an optional time part
    public static final DateTimeFormatter formatter = new DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .optionalStart()
            .optionalStart()
            .appendLiteral('T')
            .optionalEnd()
            .appendOptional(DateTimeFormatter.ISO_TIME)
            .optionalEnd()
            .toFormatter();

    // Formatter that takes the zone into account
    public static final DateTimeFormatter formatterWithZone = new DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss.SSSz")
            .toFormatter();

    public ElasticTimeUtil() {
    }

    // @"2019-07-02T21:42:16Z"
    public static Long getTimeInMilis(String time) {
        Instant date = null;
        // Only an uppercase Z suffix goes to Instant.parse. Other strings must be offset-free ISO
        // local date-times, so "2019-07-02T21:42:16" gives the same millis as its Z form, and an
        // offset such as +02:00 throws DateTimeParseException.
        if (time.endsWith("Z")) {
            date = Instant.parse(time);
        } else {
            LocalDateTime ldt = LocalDateTime.parse(time);
            ZonedDateTime zdt = ldt.atZone(ZoneId.of("UTC"));
            date = zdt.toInstant();
        }
        return date.toEpochMilli();
    }

    public static Long getTimeInMilisEventlog(String time) {
        LocalDateTime ldt = LocalDateTime.parse(time, formatter);
        ZonedDateTime zdt = ldt.atZone(ZoneId.of("UTC"));
        Instant date = zdt.toInstant();
        return date.toEpochMilli();
    }

    public static long getDurationInSeconds(String startDate, String endDate) {
        LocalDateTime start = LocalDateTime.parse(startDate, ElasticTimeUtil.formatter);
        LocalDateTime end = LocalDateTime.parse(endDate, ElasticTimeUtil.formatter);
        // Counts whole seconds, truncated, so 10:00:00 to 10:01:30.9 gives 90; an end before the
        // start gives a negative count.
        return ChronoUnit.SECONDS.between(start, end);
    }

    public static Instant getUTCInstantFromClientTime(String time) {
        // Same conversion as getTimeInMilisEventlog, but returns the Instant rather than
        // milliseconds.
        return LocalDateTime.parse(time, formatter).toInstant(ZoneOffset.UTC);
    }

}
