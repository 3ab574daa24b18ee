package app.sdk.core.data.internal;

import android.content.Context;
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

    /** The SDK's root directory (SdkUtils.getInstabugDirectory). */
    public static File getStorageDirectory(Context context) {
        return SdkUtils.getInstabugDirectory(context);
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
}
