/*
 * Reports the result of a JPEG save to the owning task's callback: onFileReady with the URI on
 * success, otherwise onError.
 */
package app.media2;

import android.net.Uri;

public class ImageDeliveryRunnable implements Runnable {
    public final boolean success;
    public final Uri uri;
    public final JpegSaveTask owner;

    public ImageDeliveryRunnable(JpegSaveTask jpegSaveTask, boolean saved, Uri uri) {
        this.owner = jpegSaveTask;
        this.success = saved;
        this.uri = uri;
    }

    @Override
    public void run() {
        // A success flag paired with a null URI still counts as a failure.
        if (success && uri != null) {
            this.owner.callback.onFileReady(this.uri);
        } else {
            this.owner.callback.onError(new Throwable("Uri equal null"));
        }
    }
}
