package app.sdk.core.data.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.capture.util.SdkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The SDK's storage on disk: its root directory and file copies into it.
 */
public final class DatabaseSession {

    private DatabaseSession() {
    }

    /**
     * Before the SDK's tables are dropped and made anew: the files their rows pointed at (the
     * contents of the SDK's root directory) go with them.
     */
    public static void prepare() {
        File root = SdkUtils.getInstabugDirectory(null);
        File[] files = root == null ? null : root.listFiles();
        if (files != null) {
            for (File file : files) {
                // The marker that keeps the media scanner out stays.
                if (!file.getName().equals(".nomedia")) {
                    SdkUtils.deleteRecursively(file);
                }
            }
        }
    }

    /** The SDK's root directory (SdkUtils.getInstabugDirectory). */
    public static File getStorageDirectory(Context context) {
        return SdkUtils.getInstabugDirectory(context);
    }

    /** A folder of the SDK's root directory by its name (like "logs/"), made when absent. */
    public static File getDirectory(String name, Context context) {
        File directory = new File(getStorageDirectory(context), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** Copies the content behind the uri into the file. */
    public static void copyFile(Context context, Uri source, File target) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Can't open " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Writes the bitmap into the file as a PNG. */
    public static void saveBitmap(Bitmap bitmap, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            if (!SdkUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Can't write " + target);
            }
        }
    }
}
