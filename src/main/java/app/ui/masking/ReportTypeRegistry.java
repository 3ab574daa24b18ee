package app.ui.masking;

import app.sdk.core.config.base.BaseRegistry;

public class ReportTypeRegistry extends BaseRegistry {

    public static ReportTypeRegistry instance;

    public ReportTypeRegistry() {
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static ReportTypeRegistry getInstance() {
        if (instance == null) {
            instance = new ReportTypeRegistry();
        }
        return instance;
    }
}
