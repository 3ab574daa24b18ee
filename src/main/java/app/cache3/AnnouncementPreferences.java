/*
 * Holds the announcement preference file and one reusable editor, created lazily once a context is
 * available. Callers write through the shared editor and call apply themselves.
 */
package app.cache3;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;
import app.prefs.factory.PrefsProvider;
import app.prefs.wrapper.WrappedPreferences;

public class AnnouncementPreferences {

    public static AnnouncementPreferences instance;
    public static final String KEY_LAST_SHOWN_ANNOUNCEMENT_TIME = "last_announcement_time";
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private static final String KEY_ANNOUNCEMENTS = "instabug_announcements";
    static final String KEY_ANNOUNCEMENTS_LAST_FETCH_TIME = "announcements_last_fetch_time";

    public static AnnouncementPreferences getInstance() {
        // Returns null until ContextProvider2 has a context, and a later call tries the creation
        // again.
        if (instance == null && ContextProvider2.getContext() != null) {
            instance = new AnnouncementPreferences(ContextProvider2.getContext());
        }
        return instance;
    }

    public AnnouncementPreferences(Context context) {
        preferences = PrefsProvider.getSharedPreferences(context, KEY_ANNOUNCEMENTS);

        // The editor stays null when no preferences were returned, which is why callers check it
        // before writing.
        if (preferences != null) {
            // The preferences object must be a WrappedPreferences for this cast to succeed.
            editor = ((WrappedPreferences) preferences).edit();
        }
    }

}
