package com.instabug.library.user;

import android.content.SharedPreferences;

import java.util.UUID;

import app.core.settings.PreferencesManager;

/**
 * The SDK's user on this device, kept in the "instabug" preferences: an anonymous uuid made on
 * first use, the identified name and email, and the email last typed into a report.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    private static SharedPreferences prefs() {
        PreferencesManager manager = PreferencesManager.getInstance();
        return manager == null ? null : manager.preferences;
    }

    /** Null while the SDK has no context. */
    public static synchronized String getUuid() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        String uuid = prefs.getString("ib_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("ib_uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getUserName() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("identified_name", null);
    }

    public static String getUserEmail() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("identified_email", null);
    }

    public static String getCachedEmail() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("entered_email", null);
    }

    public static void setUserName(String name) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("identified_name", name).apply();
        }
    }

    public static void setUserEmail(String email) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("identified_email", email).apply();
        }
    }

    public static void setCachedEmail(String email) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("entered_email", email).apply();
        }
    }

    public static boolean isTrackingAllowed() {
        SharedPreferences prefs = prefs();
        return prefs == null || prefs.getBoolean("ib_tracking_allowed", true);
    }

    /** Forgets the uuid, so the next user gets a new one. */
    public static synchronized void clear() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove("ib_uuid").apply();
        }
    }
}
