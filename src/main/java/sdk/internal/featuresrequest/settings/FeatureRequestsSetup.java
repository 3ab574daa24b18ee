package sdk.internal.featuresrequest.settings;

/** Sets the feature requests' settings up on first use. */
public final class FeatureRequestsSetup {
    private FeatureRequestsSetup() {
    }

    public static synchronized void init() {
        FeatureRequestsConfig.getInstance();
    }
}
