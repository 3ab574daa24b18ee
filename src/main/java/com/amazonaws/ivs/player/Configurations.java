package com.amazonaws.ivs.player;

import com.amazonaws.ivs.broadcast.Logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls various configuration values.
 */
public class Configurations {

    /** Sections of the settings. */
    public enum Group {
        /** Analytics. */
        ANALYTICS("analytics"),
        MEDIA("media");

        /** Key in the configurations. */
        public final String key;

        /**
         * Create a new group with the given key.
         * @param key The key.
         */
        Group(String key) {
            this.key = key;
        }
    }

    /** Module in group. */
    public static final String KEY_MODULE = "module";

    /** Use staging environment? */
    public static final String KEY_STAGING = "staging";

    /** Configurations for select HEVC experiment(s). */
    public static final String KEY_CODEC = "codecConfigs";

    /** The configuration. */
    private final JSONObject configuration;

    /**
     * Create a new configurations object.
     */
    public Configurations() {
        configuration = new JSONObject();
        // Both groups must exist before overrideWith is called, because it reads them with
        // getJSONObject, which throws if they are missing.
        loadDefaults();
    }

    /**
     * Get a boolean value from the configurations.
     * @param section Configurations section.
     * @param key The key.
     * @return The value or false, if not present.
     */
    public boolean getBoolean(Group section, String key) {
        // Returns false if the group or the key is absent.
        if (configuration.has(section.key))
            return configuration.optJSONObject(section.key).optBoolean(key);
        return false;
    }

    /**
     * Get a string from the configurations.
     * @param section Configurations section.
     * @param key The key.
     * @return The value or null, if not present.
     */
    public String getString(Group section, String key) {
        if (configuration.has(section.key))
            return configuration.optJSONObject(section.key).optString(key, null);
        return null;
    }

    /**
     * Load default configurations.
     */
    public void loadDefaults() {
        try {
            JSONObject analytics = new JSONObject();
            analytics.put(KEY_MODULE, "control");
            // Default is staging, which the one-argument Analytics constructor relies on.
            analytics.put(KEY_STAGING, true);
            configuration.put(Group.ANALYTICS.key, analytics);

            JSONObject media = new JSONObject();
            media.put(KEY_CODEC, new JSONArray());
            configuration.put(Group.MEDIA.key, media);
        } catch (JSONException ex) {
            Logging.w("Failed to load default configurations", ex);
        }
    }

    /**
     * Update the configurations depending on the participating experiments.
     * @param experiments Tracks the participating experiments.
     */
    public void overrideWith(Experiments experiments) {
        try {
            JSONObject analytics = configuration.getJSONObject(Group.ANALYTICS.key);
            String module = experiments.getAssignedGroup(Experiments.Experiment.ANALYTICS_MODULE);
            analytics.put(KEY_MODULE, module);
            // Staging is on only when the module is exactly "ivs_staging". A null group gives
            // false, and putting a null module removes the key.
            analytics.put(KEY_STAGING, "ivs_staging".equals(module));

            JSONObject media = configuration.getJSONObject(Group.MEDIA.key);
            JSONArray codecConfigs = media.getJSONArray(KEY_CODEC);
            String group = experiments.getAssignedGroup(Experiments.Experiment.HEVC);
            // The codec entry is appended, not replaced, so each call adds another entry. A null
            // or unknown group adds nothing.
            if ("forceOn".equals(group)) {
                JSONObject settings = new JSONObject();
                settings.put("skipPlatformSupportChecks", true);
                JSONObject codecConfig = new JSONObject();
                codecConfig.put("codecString", "hvc1");  // Use HEVC without platform support checks
                codecConfig.put("setting", settings);
                codecConfigs.put(codecConfig);
            } else if ("control".equals(group) || "holdback".equals(group)) {
                JSONObject settings = new JSONObject();
                settings.put("disableUse", true);
                JSONObject codecConfig = new JSONObject();
                codecConfig.put("codecString", "hvc1");  // Turn off HEVC decoding
                codecConfig.put("setting", settings);
                codecConfigs.put(codecConfig);
            }
        } catch (JSONException ex) {
            // A failure midway keeps any changes already made, such as an updated module.
            Logging.w("Failed to update configurations with experiments", ex);
        }
    }

    /**
     * Converts the configuration to a string.
     * @return Returns the current configurations as a JSON-string.
     */
    @Override
    public String toString() {
        return configuration.toString();
    }
}
