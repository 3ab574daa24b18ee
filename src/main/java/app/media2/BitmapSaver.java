/*
 * Writes a bitmap as a PNG to the file path taken from a URI, then reports the outcome on the main
 * thread. On success or a failed write, the result goes to UriResultTask, with this saver, the
 * success flag and the file URI. When the file cannot be opened, the callback's onError receives
 * the exception instead. Being a Runnable, it can be run off the main thread.
 */
package app.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import app.capture.util.SdkUtils;

public class BitmapSaver implements Runnable {

    public final Uri uri;
    public final Context context;
    public final Bitmap bitmap;
    public final FileCallback callback;

    public BitmapSaver(final Uri uri, final Context context, final Bitmap bitmap, final FileCallback callback) {
        this.uri = uri;
        this.context = context;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (uri.getPath() != null) {
                // Only the path is kept and rebuilt as a file: URI, whatever scheme the incoming
                // URI had.
                final Uri safeUri = Uri.fromFile(new File(uri.getPath()));
                final OutputStream fos = context.getContentResolver().openOutputStream(safeUri);
                if (fos != null) {
                    boolean isBitmapSaved;
                    try {
                        // PNG is lossless, so the quality value 100 does not change the output.
                        isBitmapSaved = SdkUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, fos);
                    } finally {
                        try {
                            fos.close();
                        } catch (IOException closeError) {
                            // A failed close counts as a failed save, because buffered bytes may
                            // not have reached the file.
                            isBitmapSaved = false;
                        }
                    }
                    // Nothing is posted when the path is null or the resolver returns no stream.
                    new Handler(Looper.getMainLooper()).post(new UriResultTask(this, isBitmapSaved, safeUri));
                }
            }
        } catch (FileNotFoundException e) {
            // Logs, then posts the error to the callback.
            if (e.getMessage() != null) {
                CoreUtils.logError("IBG-Core", new StringBuilder("Error while saving bitmap: ").append(e.getMessage()).toString());
            }
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(e));
            }
        }
    }
}
