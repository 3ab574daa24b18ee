package app.audio.pcm;

import android.net.Uri;
import android.util.Base64;

import app.core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.List;

/** Uri helpers of the editor: asset uris are "asset:///path" or "file:///android_asset/path". */
public final class UriUtils {
    private UriUtils() {
    }

    /** The path inside the app's assets that uri names, or null when it names no asset. */
    public static String getAssetPath(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if ("asset".equals(uri.getScheme())) {
            return segments.isEmpty() ? null : String.join("/", segments);
        }
        if ("file".equals(uri.getScheme()) && segments.size() > 1 && "android_asset".equals(segments.get(0))) {
            return String.join("/", segments.subList(1, segments.size()));
        }
        return null;
    }

    /** Copies what uri names (a web, content or file uri) into a file of the cache folder; null when it can't be read. */
    public static File toFile(Uri uri) {
        File file = new File(AppContext.getContext().getCacheDir(), "uri_" + Integer.toHexString(uri.toString().hashCode()));
        String scheme = uri.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : AppContext.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes base64 image data (plain, or a "data:...;base64," uri) to a file in the cache folder
     * and returns that file's uri, which the decoders can open.
     */
    public static Uri fromBase64(String base64) {
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        try {
            File file = File.createTempFile("base64_", null, AppContext.getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
