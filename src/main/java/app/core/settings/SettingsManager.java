/*
 * Every persisted getter and setter looks up the preferences anew through prefs(), so before the
 * SDK has a context reads give fixed defaults (null, false, -1 or 0) and writes are dropped.
 * Writes go through apply, which updates the in-memory preferences at once and saves to disk in
 * the background. Views, attachments, tags, feature states and the two flags live only in this
 * singleton.
 */
package app.core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.instabug.library.Feature;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's settings: persisted ones in the "instabug" preferences (defaults while the SDK has no
 * context), run-time ones in memory or in {@link ConfigurationHolder}.
 */
public class SettingsManager {
    private static SettingsManager instance;

    private final Collection<View> instabugViews = new CopyOnWriteArrayList<>();
    private final Map<Uri, String> attachmentsMap = new HashMap<>();
    private final ArrayList<String> tags = new ArrayList<>();
    private final Map<Feature, Feature.State> featureStates = new HashMap<>();
    private volatile boolean cachingSession;
    private volatile boolean userInputEnabled = true;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        PreferencesManager manager = PreferencesManager.getInstance();
        // A null result means there is no context yet; each caller picks its own default for that
        // case.
        return manager == null ? null : manager.preferences;
    }

    public String getAppToken() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("ib_app_token", null);
    }

    public boolean isMigrated() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("ib_migrated", false);
    }

    public int getStoredVersion() {
        SharedPreferences prefs = prefs();
        // The -1 default lies below every migration version, so each migration's isNeeded returns
        // true while preferences are missing.
        return prefs == null ? -1 : prefs.getInt("ib_stored_version", -1);
    }

    public String getStoredSdkVersion() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("ib_sdk_version", null);
    }

    public void setStoredSdkVersion(String version) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("ib_sdk_version", version).apply();
        }
    }

    public long getLastContactedAt() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0L : prefs.getLong("ib_last_contacted_at", 0L);
    }

    public int getSessionCount() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt("ib_sessions_count", 0);
    }

    /** One more core session of this user (a logout sets the count back to 0). */
    public void incrementSessionCount() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // A missing count reads as 0, so the first call stores 1.
            prefs.edit().putInt("ib_sessions_count", prefs.getInt("ib_sessions_count", 0) + 1).apply();
        }
    }

    public void setUsername(String username) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("ib_username", username).apply();
        }
    }

    /** The report tags set by the app; reports add their own to this list. */
    public ArrayList<String> getTags() {
        // The live list is returned, not a copy, so what one caller adds is seen by all later
        // callers.
        return tags;
    }

    public Map<Uri, String> getAttachmentsMap() {
        // The map is returned as is, so callers add and remove attachments on it directly.
        return attachmentsMap;
    }

    public Collection<View> getInstabugViews() {
        // A CopyOnWriteArrayList lets callers iterate the views while others add or remove them,
        // without a ConcurrentModificationException.
        return instabugViews;
    }

    public void setCachingSession(boolean caching) {
        cachingSession = caching;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    /** The locale set for the SDK, else the context's own. */
    public Locale getInstabugLocale(Context context) {
        Locale locale = ConfigurationHolder.getInstance().locale;
        if (locale != null) {
            return locale;
        }
        // The fallback order is the SDK's locale, then the context's configuration locale, then
        // the JVM default when no context is given.
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
    }

    public Feature.State getFeatureState(Feature feature, boolean enabledByDefault) {
        Feature.State state = featureStates.get(feature);
        if (state != null) {
            return state;
        }
        // A feature with no recorded state takes the caller's default, so enabledByDefault true
        // gives ENABLED.
        return enabledByDefault ? Feature.State.ENABLED : Feature.State.DISABLED;
    }

    public WelcomeMessage.State getWelcomeMessageState() {
        // The value is read from ConfigurationHolder, so a change there shows here at once.
        return ConfigurationHolder.getInstance().welcomeMessageState;
    }
}
