package com.instabug.library.internal.dataretention.core;

import com.instabug.library.Feature;

import java.util.concurrent.TimeUnit;

import app.core.FeatureFlags;

/**
 * How long the SDK keeps a kind of cached data: files older than the maximum age are disposed of,
 * and all of them once the feature that writes them is off.
 */
public enum RetentionPolicy {
    /** The SDK's log files (its logs directory): a week, none while the SDK logs are disabled. */
    LOGS(Feature.INSTABUG_LOGS, TimeUnit.DAYS.toMillis(7));

    private final Feature feature;
    private final long maxAgeMillis;

    RetentionPolicy(Feature feature, long maxAgeMillis) {
        this.feature = feature;
        this.maxAgeMillis = maxAgeMillis;
    }

    /** The age (ms) beyond which the data goes. */
    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }

    /** Whether all of the data goes, whatever its age. */
    public boolean disposesAll() {
        return !FeatureFlags.isFeatureEnabled(feature);
    }
}
