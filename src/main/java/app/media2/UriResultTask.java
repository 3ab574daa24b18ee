/*
 * Delivers a saved file's Uri to the BitmapSaver's callback, doing nothing when saving failed or
 * no callback is set.
 */
package app.media2;

import android.net.Uri;

public class UriResultTask implements Runnable {
    public final BitmapSaver saver;
    public final boolean success;
    public final Uri uri;

    public UriResultTask(BitmapSaver saver, boolean success, Uri uri) {
        this.saver = saver;
        this.success = success;
        this.uri = uri;
    }

    @Override
    public void run() {
        FileCallback callback;
        // A failed save is dropped here; this task never calls onError.
        if (this.success && (callback = this.saver.callback) != null) {
            callback.onFileReady(this.uri);
        }
    }
}
