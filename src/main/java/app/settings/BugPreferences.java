/*
 * Lazily creates one shared wrapper around the bug-reporting preferences file and keeps one editor
 * for it, so settings code writes through that editor.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;
import app.prefs.factory.PrefsProvider;
import app.prefs.wrapper.WrappedPreferences;

public class BugPreferences {

    public static BugPreferences instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public BugPreferences(Context context) {
        SharedPreferences prefs = PrefsProvider.getSharedPreferences(context, "instabug_bug_reporting");
        this.preferences = prefs;
        if (prefs != null) {
            // The editor exists only when the preferences were found; otherwise it stays null and
            // writers skip.
            this.editor = ((WrappedPreferences) prefs).edit();
        }
    }

    public static BugPreferences getInstance() {
        synchronized (BugPreferences.class) {
            // With no context yet, no instance is made and null is returned; a later call tries
            // again.
            if (instance == null && ContextProvider2.getContext() != null) {
                Context context = ContextProvider2.getContext();
                synchronized (BugPreferences.class) {
                    instance = new BugPreferences(context);
                }
            }
            return instance;
        }
    }
}
