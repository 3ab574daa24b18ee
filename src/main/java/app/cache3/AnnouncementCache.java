/*
 * Lazily created singleton that stores the announcements' last fetch time in the shared
 * announcement preferences.
 */
package app.cache3;

import android.content.SharedPreferences;

public class AnnouncementCache {
    public static AnnouncementCache instance;

    /**
     * The write is skipped when no preferences instance or editor exists; apply() writes to disk
     * asynchronously.
     */
    public void setLastFetchTime(long lastFetchTime) {
        if (AnnouncementPreferences.getInstance() != null) {
            AnnouncementPreferences preferences = AnnouncementPreferences.getInstance();
            SharedPreferences.Editor editor = preferences.editor;
            if (editor != null) {
                editor.putLong(AnnouncementPreferences.KEY_ANNOUNCEMENTS_LAST_FETCH_TIME, lastFetchTime);
                preferences.editor.apply();
            }
        }
    }

    public static AnnouncementCache getInstance() {
        if (instance == null) {
            instance = new AnnouncementCache();
        }
        return instance;
    }
}
