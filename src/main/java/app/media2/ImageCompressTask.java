/*
 * Shrinks an image file in place by decoding it with a power-of-two sample size and writing the
 * result over the same path. release reads only the bounds first, picks the sample size, decodes,
 * then re-encodes as PNG or JPEG at quality 100; any exception is logged and swallowed. execute
 * only logs a not-enough-memory error and touches no file.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.text.StringOutlines;
import callbacks.ThrowingTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageCompressTask implements ThrowingTask {
    public final File file;

    public ImageCompressTask(File file) {
        this.file = file;
    }

    @Override
    public void release() throws Throwable {
        int height;
        File file = this.file;
        try {
            BitmapFactory.Options dimensionOpts = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; this
            // stream is consumed, so a second one is opened for the real decode.
            dimensionOpts.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, dimensionOpts);
            fis.close();
            // Doubles the sample size while both halved sides stay at least 900 px
            int scale = 1;
            while (true) {
                int width = dimensionOpts.outWidth;
                // Example: 4000 by 3000 passes at scale 1 (2000 and 1500), then stops at scale 2
                // because 3000 / 2 / 2 = 750 is under 900, so the image decodes at 2000 by 1500.
                if (width / scale / 2 < 900 || (height = dimensionOpts.outHeight) / scale / 2 < 900) {
                    break;
                }
                scale *= 2;
            }
            BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
            // A sample size of 2 keeps every second pixel in each direction, so the decoded bitmap
            // uses about a quarter of the memory.
            bitmapOpts.inSampleSize = scale;
            FileInputStream fis2 = new FileInputStream(file);
            Bitmap decoded;
            try {
                decoded = BitmapFactory.decodeStream(fis2, null, bitmapOpts);
            } finally {
                fis2.close();
            }
            if (decoded != null) {
                String name = file.getName();
                // The format depends on whether the name contains "png" anywhere, not just as the
                // extension; every other name is written as JPEG.
                Bitmap.CompressFormat compressFormat = name.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                int quality = 100;
                // Opening this stream truncates the source file, so the re-encoded image replaces it;
                // the file is left untouched when decoding returned null.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    decoded.compress(compressFormat, quality, fos);
                } finally {
                    fos.close();
                }
                // Frees the pixel memory right after writing; the bitmap must not be used after
                // this.
                decoded.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder().append("bitmap doesn't compressed correctly ");
            StringOutlines.logWithMessage(e, sb, "IBG-Core");
        }
    }

    @Override
    public void execute() throws Throwable {
        // Only logs; no decoding or writing happens on this path.
        CoreUtils.logError("IBG-Core", "Not enough memory for compressing image");
    }
}
