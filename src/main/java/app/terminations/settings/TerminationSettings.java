/*
 * Declares read-only accessors for sampling, feature flags, sync and the relaunch window.
 */
package app.terminations.settings;

public interface TerminationSettings {
    float getSamplingRate();
    boolean isFeatureEnabled(String featureName);

    boolean isSyncEnabled();

    long getRelaunchWindowMillis();
}
