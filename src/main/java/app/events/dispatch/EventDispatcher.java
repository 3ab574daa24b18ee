package app.events.dispatch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Executor;

import threading.BackgroundExecutor;

/**
 * The SDK's file logger: CoreUtils hands it lines through {@link #executor}, one queue, so the
 * lines reach the file in the order they were logged.
 */
public class EventDispatcher {
    public final Executor executor = BackgroundExecutor.getSingleThreadExecutor("ibg-file-logger");
    public final File file;

    public EventDispatcher(File file) {
        this.file = file;
    }

    void append(char level, String tag, String message, String threadName, long timeMillis) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(timeMillis + " " + level + "/" + tag + " [" + threadName + "]: " + message + "\n");
        } catch (IOException ignored) {
            // A log line that can't be written is dropped; logging must not fail the caller.
        }
    }
}
