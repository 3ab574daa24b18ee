package app.floatingbutton;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import app.core.events.UriCallback;
import threading.BackgroundExecutor;

/**
 * {@link ContentObserver} that observes changes to the {@link MediaStore.Images.Media#EXTERNAL_CONTENT_URI}
 * to detect when a new screenshot is added to the storage.
 */
public class ScreenshotObserver extends ContentObserver {

    /**
     * Column order matters: indices 1 and 2 are read below as the display name and the path.
     */
    public final String[] projection = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
    };

    public final UriCallback listener;
    public ContentResolver resolver;

    public final String externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    public ScreenshotObserver(
            final Handler handler,
            final ContentResolver contentResolver,
            final UriCallback screenshotObserverListener
    ) {
        super(handler);
        this.resolver = contentResolver;
        this.listener = screenshotObserverListener;
    }

    /**
     * Flags gathered across calls on API 30+. They are cleared once an insert and an update have
     * both been seen, or when an update comes with no insert pending.
     */
    public int pendingFlags = 0;

    @Override
    public void onChange(boolean selfChange, Uri uri, int flags) {
        if (uri == null) {
            return;
        }

        // We will want to avoid any non-image URIs being processed, as well as cases where there is
        // a trailing slash after the image ID
        if (!uri.toString().matches(externalImagesUri + "/[0-9]+")) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // An update that arrives before any insert resets the collected flags
            if ((flags & ContentResolver.NOTIFY_UPDATE) != 0 && (pendingFlags & ContentResolver.NOTIFY_INSERT) == 0) {
                pendingFlags = 0;
            } else {
                pendingFlags |= flags;
            }
        }

        // On API 30+ the image is only read once both the insert and the update have been notified
        boolean processed = Build.VERSION.SDK_INT < Build.VERSION_CODES.R || ((pendingFlags & ContentResolver.NOTIFY_INSERT) != 0) && ((pendingFlags & ContentResolver.NOTIFY_UPDATE) != 0);
        if (!processed) {
            return;
        }
        // Reset before querying so the next screenshot starts a fresh insert/update pair.
        pendingFlags = 0;

        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            // A null or empty cursor means the row is gone or unreadable, so nothing is reported.
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));

                // Both the folder and the file name must look like a screenshot, compared in lower
                // case. For example, ".../Pictures/Screenshots/Screenshot_1.png" passes both
                // checks.
                if (ScreenshotPatterns.SCREENSHOT_PATTERN.matcher(path.toLowerCase()).find()) {
                    if (name.toLowerCase().startsWith("screenshot")) {
                        BackgroundExecutor.execute(new ScreenshotUriTask(this, path));
                    }
                }
            }
        }
    }
}
