package app.terminations.settings;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The terminations feature's settings, kept in the SDK's crash preferences (which may be null
 * before the SDK has a context: the defaults then apply). On unless the features sync turns it off;
 * a relaunch within 5 seconds of a termination counts.
 */
public final class TerminationSettingsImpl implements TerminationSettings {
    static final String KEY_ENABLED = "terminations_enabled";
    static final String KEY_THRESHOLD = "terminations_threshold";
    static final String KEY_SAMPLING = "terminations_sampling_rate";
    static final long DEFAULT_THRESHOLD = 5000L;

    private final SharedPreferences prefs;

    public TerminationSettingsImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public float getSamplingRate() {
        return prefs == null ? 1f : prefs.getFloat(KEY_SAMPLING, 1f);
    }

    /**
     * Takes the features the sync fetched (JSON; its "user_terminations" object holds "enabled",
     * "threshold" in milliseconds and "sampling_rate"), stores them and tells whether the feature
     * is on.
     */
    @Override
    public boolean isFeatureEnabled(String featuresJson) {
        if (featuresJson == null || prefs == null) {
            return isSyncEnabled();
        }
        try {
            JSONObject terminations = new JSONObject(featuresJson).optJSONObject("user_terminations");
            if (terminations != null) {
                prefs.edit()
                        .putBoolean(KEY_ENABLED, terminations.optBoolean("enabled", isSyncEnabled()))
                        .putLong(KEY_THRESHOLD, terminations.optLong("threshold", getRelaunchWindowMillis()))
                        .putFloat(KEY_SAMPLING, (float) terminations.optDouble("sampling_rate", getSamplingRate()))
                        .apply();
            }
        } catch (JSONException e) {
            // Not the features object: the stored settings stay.
        }
        return isSyncEnabled();
    }

    @Override
    public boolean isSyncEnabled() {
        return prefs == null || prefs.getBoolean(KEY_ENABLED, true);
    }

    @Override
    public long getRelaunchWindowMillis() {
        return prefs == null ? DEFAULT_THRESHOLD : prefs.getLong(KEY_THRESHOLD, DEFAULT_THRESHOLD);
    }
}
