/*
 * Background task that reads one image file from storage and decodes it into an Android Bitmap,
 * which call() returns to whoever runs this Callable.
 */
package app.bug.preview;

import android.graphics.BitmapFactory;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

import sdk.core.library.storage.operation.FileReadResult;
import app.core.FeatureFlags;
import sdk.core.library.usersteps.AnalyticsLogger;

public class BitmapLoader implements Callable {
    public final String path;

    public BitmapLoader(String str) {
        this.path = str;
    }

    @Override
    public Object call() {
        String str = this.path;
        AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
        // Every "_e" in the path is removed before reading, so a path "a_e.png" is read as
        // "a.png".
        String replace = str.replace("_e", "");
        Objects.requireNonNull(analyticsLogger);
        FileReadResult readFile = FeatureFlags.readFile(replace);
        // Stays empty when the read fails, and decoding an empty array gives null instead of a
        // Bitmap.
        byte[] bArr = new byte[0];
        if (readFile.success) {
            byte[] bArr2 = readFile.data;
            bArr = Arrays.copyOf(bArr2, bArr2.length);
        }
        return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
    }
}
