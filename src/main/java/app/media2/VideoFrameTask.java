/*
 * Extracts a representative frame from a video file and hands it to the listener on the main
 * thread. The listener gets null when the file does not exist or when setDataSource or
 * getFrameAtTime throws IllegalArgumentException.
 */
package app.media2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import threading.BackgroundExecutor;

import java.io.File;

public final class VideoFrameTask implements Runnable {
    public final String path;
    public final BitmapListener callback;

    public VideoFrameTask(String path, BitmapListener callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String path;
        Bitmap bitmap;
        BitmapListener listener;
        path = this.path;
        listener = this.callback;
        bitmap = null;
        if (new File(path).exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // Without a time argument the retriever picks a frame it considers representative,
                // and it may return null.
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                CoreUtils.logErrorWithThrowable("VideoManipulationUtils", "Error while extracting video frame", e);
            } finally {
                try {
                    // Released in finally so the retriever's native resources are freed whether or
                    // not extraction succeeded.
                    retriever.release();
                } catch (java.io.IOException e) {
                    CoreUtils.logErrorWithThrowable("VideoManipulationUtils", "Error while releasing the retriever", e);
                }
            }
        }
        // Copied into an effectively final local so the lambda can capture it.
        Bitmap bitmap2 = bitmap;
        BackgroundExecutor.runOnMainThread(() -> listener.onBitmapLoaded(bitmap2));
    }
}
