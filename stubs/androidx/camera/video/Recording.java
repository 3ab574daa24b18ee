// Stand-in for CameraX's Recording (androidx.camera is not served): a recording in progress; with no camera its file stays as
// prepared, and stop() reports Finalize with that file to the listener; stopped before its Start was reported (nothing
// recorded yet), the Finalize carries ERROR_NO_VALID_DATA.
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {

    private final FileOutputOptions options;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean stopped;
    private volatile boolean started;

    Recording(FileOutputOptions options, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.options = options;
        this.executor = executor;
        this.listener = listener;
        executor.execute(() -> {
            started = true;
            listener.accept(new VideoRecordEvent.Start());
        });
    }

    /** Stops the recording, as stop() does. */
    @Override
    public void close() {
        stop();
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        Uri uri = Uri.fromFile(options.getFile());
        VideoRecordEvent.Finalize event = started
                ? new VideoRecordEvent.Finalize(uri)
                : new VideoRecordEvent.Finalize(uri, VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA);
        executor.execute(() -> listener.accept(event));
    }
}
