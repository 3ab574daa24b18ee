/*
 * One log line holding a level, a millisecond timestamp, a tag and a message. toString renders it
 * as a single newline-terminated text line.
 */
package app.session.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class LogEntry {
    public String level;
    public long timestampMillis;
    public String tag;
    public String message;

    public LogEntry(String tag, String message, long timestampMillis, String level, LogCallback logCallback) {
        this.tag = tag;
        this.message = message;
        this.timestampMillis = timestampMillis;
        this.level = level;
    }

    @Override
    public String toString() {
        StringBuilder entryBuilder = new StringBuilder();
        long lineTimestampMillis = this.timestampMillis;

        // Times are formatted in UTC as time of day only, so the date is dropped. For example,
        // timestamp 3723004 ms prints as 01:02:03.004.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar lineCalendar = Calendar.getInstance();
        lineCalendar.setTimeInMillis(lineTimestampMillis);

        // timestamp, level and tag
        entryBuilder.append(simpleDateFormat.format(lineCalendar.getTime()))
                .append(" ")
                .append(level)
                .append("  ")
                .append(tag)
                .append("  ");

        // The trailing newline lets consecutive entries be concatenated into separate lines.
        entryBuilder.append(message)
                .append("\n");

        return entryBuilder.toString();
    }
}
