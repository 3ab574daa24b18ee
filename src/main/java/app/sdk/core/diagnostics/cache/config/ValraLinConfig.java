package app.sdk.core.diagnostics.cache.config;

/**
 * Whether the non-fatals (ValraLin) module uploads what it collects: on unless the SDK switched
 * it off (its "non-fatals" flag in the migration-state preferences, see SdkUtils.disableValraLin).
 */
public final class ValraLinConfig {

    public volatile boolean enabled;

    public ValraLinConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
