package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Feature;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;

/**
 * The SDK's feature switches: each feature's state as last stored by the features sync (ENABLED
 * until it says otherwise), the log level and the primary color.
 */
public final class FeatureFlags {
    /** 1 errors, 2 also debug, 3 also verbose. */
    public static final int LOG_LEVEL = 1;

    private static final Map<Feature, Feature.State> states = new ConcurrentHashMap<>();

    private FeatureFlags() {
    }

    /** Reads the stored states, one "ENABLED"/"DISABLED" string per feature name. */
    public static void loadFeatures(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("instabug_features", Context.MODE_PRIVATE);
        for (Feature feature : Feature.values()) {
            String state = prefs.getString(feature.name(), null);
            if (state != null) {
                states.put(feature, Feature.State.valueOf(state));
            }
        }
    }

    public static Feature.State getFeatureState(Feature feature) {
        Feature.State state = states.get(feature);
        return state == null ? Feature.State.ENABLED : state;
    }

    /** Whether the SDK encrypts the values it writes to its database. */
    public static Feature.State getEncryptionState() {
        return getFeatureState(Feature.DB_ENCRYPTION);
    }

    public static boolean isFeatureEnabled(Feature feature) {
        return getFeatureState(feature) == Feature.State.ENABLED;
    }

    /** Features exist once the SDK has been set up with its context. */
    public static boolean isFeatureAvailable(Feature feature) {
        return ContextProvider2.isInitialized();
    }

    public static boolean isTrackingDisabled() {
        return getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.DISABLED;
    }

    public static boolean isWelcomeMessageDisabled() {
        return SettingsManager.getInstance().getWelcomeMessageState() == WelcomeMessage.State.DISABLED;
    }

    public static boolean shouldLog(int level) {
        return level <= LOG_LEVEL;
    }

    public static int getPrimaryColor() {
        return ConfigurationHolder.getInstance().primaryColor;
    }
}
