package app.ui.masking;

import com.instabug.bug.screenshot.viewhierarchy.d;

import app.sdk.core.base.common.BaseHolder;

public class ReportTypeRegistry extends BaseHolder<d> {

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

    /** Tells the subscribers (the report form waiting to send) what became of the inspection. */
    public void updateState(d action) {
        subject.onNext(action);
    }
}
