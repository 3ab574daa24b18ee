package valralin.sync;

import android.content.SharedPreferences;

/**
 * The editor of the migration-state preferences, handed to the non-fatals listener so it can
 * write its own flags next to the ones already applied.
 */
public final class PrefsEditor {

    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public PrefsEditor putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        return this;
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
        }
    }
}
