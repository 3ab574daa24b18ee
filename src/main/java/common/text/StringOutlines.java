package common.text;

import android.util.Log;

/**
 * Builds log messages from a prefix and writes them with the throwable's message appended.
 */
public final class StringOutlines {

    private StringOutlines() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Logs "prefix + throwable message" as an error under the tag. */
    public static void logWithMessage(Throwable throwable, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(throwable.getMessage()).toString(), throwable);
    }
}
