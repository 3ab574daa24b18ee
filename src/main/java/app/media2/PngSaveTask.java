/*
 * Writes a bitmap as a PNG into a given directory and reports the file Uri or a failure through
 * the callback, on whichever thread runs the task. The name joins the prefix, an underscore and
 * the current time in milliseconds, so prefix "shot" gives shot_<millis>.png. The quality value is
 * passed straight to SdkUtils.compressBitmap.
 */
package app.media2;

import android.graphics.Bitmap;
import android.net.Uri;

import app.capture.util.SdkUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PngSaveTask implements Runnable {
    public final File directory;
    public final String fileNamePrefix;
    public final Bitmap bitmap;
    public final int quality;
    public final FileCallback callback;

    public PngSaveTask(File directory, String fileNamePrefix, Bitmap bitmap,
                          int quality, FileCallback callback) {
        this.directory = directory;
        this.fileNamePrefix = fileNamePrefix;
        this.bitmap = bitmap;
        this.quality = quality;
        this.callback = callback;
    }

    @Override
    public void run() {
        File outFile = new File(directory, fileNamePrefix + "_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            boolean success;
            try {
                success = SdkUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, quality, bos);
            } finally {
                // Closing in finally flushes the buffer before the Uri is reported and releases
                // the file even if compression throws.
                bos.close();
            }
            Uri uri = Uri.fromFile(outFile);
            // A false result from compression is also reported through onError; the file already
            // exists on disk at that point.
            if (!success || uri == null) {
                callback.onError(new Throwable("Uri equal null"));
            } else {
                callback.onFileReady(uri);
            }
        } catch (IOException e) {
            // Opening, writing or closing the stream can throw IOException, which goes to onError
            // instead of escaping run.
            callback.onError(e);
        }
    }
}
