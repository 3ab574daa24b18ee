/*
 * Singleton facade over the settings store and the bug preferences: getters read from the shared
 * SettingsStore and fall back to fresh defaults, while setters write either into the store's
 * report type map in memory or through the preferences editor, where apply queues the disk write
 * and returns at once.
 */
package app.settings;

import android.content.SharedPreferences;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionListener;

public class BugReportingSettings {

    public static BugReportingSettings instance;

    public BugReportingSettings() {
    }

    public static BugReportingSettings getInstance() {
        if (instance == null) {
            instance = new BugReportingSettings();
        }
        return instance;
    }

    /**
     * Returns the store's shared settings object itself, so changes to it are seen by every later
     * caller.
     */
    public com.instabug.bug.settings.a getSettings() {
        SettingsStore store = SettingsStore.getInstance();
        if (store == null) {
            return new com.instabug.bug.settings.a();
        }
        return store.settings;
    }

    public ActionListener getReproStepsState() {
        SettingsStore store = SettingsStore.getInstance();
        return null;
    }

    /**
     * The write is dropped without notice when no preferences instance exists yet or it has no
     * editor; the two setters below follow the same rule.
     */
    public void setLastBugTime(long timestamp) {
        BugPreferences prefs = BugPreferences.getInstance();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.editor;
        if (editor == null) {
            return;
        }
        editor.putLong("last_bug_time", timestamp);
        prefs.editor.apply();
    }

    public void setTypeEnabled(String type, boolean enabled) {
        SettingsStore store = SettingsStore.getInstance();
        if (store == null) {
            return;
        }
        // Changes the shared type map in memory only, nothing is persisted; a type name not yet
        // present is added as a new key.
        store.reportTypes.types.put(type, enabled);
    }

    public void setEncryptionMigrationStatus(boolean status) {
        BugPreferences prefs = BugPreferences.getInstance();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.editor;
        if (editor == null) {
            return;
        }
        editor.putBoolean("ib_encryption_migration_status", status);
        prefs.editor.apply();
    }

    public void setPhoneNumber(String phoneNumber) {
        BugPreferences prefs = BugPreferences.getInstance();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.editor;
        if (editor == null) {
            return;
        }
        editor.putString("ib_e_pn", phoneNumber);
        prefs.editor.apply();
    }

    public Spanned getSpannedMessage() {
        SettingsStore store = SettingsStore.getInstance();
        return null;
    }

    public com.instabug.bug.extendedbugreport.a getExtendedBugReportMode() {
        com.instabug.bug.extendedbugreport.a mode = com.instabug.bug.extendedbugreport.a.DISABLED;
        SettingsStore store = SettingsStore.getInstance();
        return mode;
    }

    public boolean isEnabled() {
        SettingsStore store = SettingsStore.getInstance();
        return true;
    }

    /**
     * Returns the store's own list, so adding to it changes the stored attachments.
     */
    public List getAttachments() {
        SettingsStore store = SettingsStore.getInstance();
        if (store == null) {
            return new ArrayList<>();
        }
        return store.attachments;
    }
}
