/*
 * Writes a bitmap as a full-quality JPEG into the storage directory and hands the outcome to the
 * main thread. The file name carries the current time in milliseconds. After the stream closes, an
 * ImageDeliveryRunnable posted to the main looper receives this task, the success flag and the
 * file Uri; only an IOException reaches the callback directly, on the worker thread.
 */
package app.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.capture.util.SdkUtils;
import app.sdk.core.data.internal.DatabaseSession;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JpegSaveTask implements Runnable {
    public final Context context;
    public final Bitmap bitmap;
    public final FileCallback callback;

    public JpegSaveTask(Context context, Bitmap bitmap, FileCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        File directory = DatabaseSession.getStorageDirectory(context);
        File outFile = new File(directory, "bug_" + System.currentTimeMillis() + "_.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            boolean success;
            try {
                success = SdkUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, bos);
            } finally {
                // Closing the buffered stream flushes it to disk before the Uri is published, even
                // when compression throws.
                bos.close();
            }
            Uri uri = Uri.fromFile(outFile);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ImageDeliveryRunnable(this, success, uri));
        } catch (IOException e) {
            // Reached only for IOException, and called on the thread running this task rather than
            // the main thread.
            callback.onError(e);
        }
    }
}
