package app.events.files;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The time a cached SDK file was written, as the SDK names such files after it (like
 * {@code termination-1700000000000.json}).
 */
public final class FileTimestamps {

    private static final Pattern MILLIS = Pattern.compile("\\d{10,}");

    private FileTimestamps() {
    }

    /** The epoch milliseconds in the file's name, or -1 when its name holds none. */
    public static long getTimestamp(File file) {
        Matcher matcher = MILLIS.matcher(file.getName());
        if (!matcher.find()) {
            return -1;
        }
        try {
            return Long.parseLong(matcher.group());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
