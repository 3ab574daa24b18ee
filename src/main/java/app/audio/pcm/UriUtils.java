package app.audio.pcm;

import android.net.Uri;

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
}
