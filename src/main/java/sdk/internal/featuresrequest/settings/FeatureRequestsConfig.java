package sdk.internal.featuresrequest.settings;

/** The feature requests' settings: an email is asked of whoever comments. */
public class FeatureRequestsConfig {
    public static FeatureRequestsConfig instance;

    public boolean emailRequired = true;

    public static synchronized FeatureRequestsConfig getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsConfig();
        }
        return instance;
    }
}
