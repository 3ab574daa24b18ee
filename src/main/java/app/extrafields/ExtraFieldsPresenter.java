/*
 * Presenter bound to an ExtraFieldsCallback screen; its one method resets the stored value of
 * every extra field in the bug reporting settings.
 */
package app.extrafields;

import app.sdk.bug.model.ExtraField;
import app.settings.BugReportingSettings;
import app.ui.presenter.BasePresenter;

public class ExtraFieldsPresenter extends BasePresenter {

    public ExtraFieldsPresenter(ExtraFieldsCallback callback) {
        super(callback);
    }

    public final void clearListeners() {
        // Each field's value is set to null in place, so any later read of these fields sees them
        // empty.
        for (ExtraField field : BugReportingSettings.getInstance().getAttachments()) {
            field.value = null;
        }
    }
}
