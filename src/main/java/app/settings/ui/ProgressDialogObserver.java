package app.settings.ui;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import app.dialog.Dialogs;
import androidx.lifecycle.Observer;

/**
 * Shows or hides the progress dialog held by the activity.
 */
public final class ProgressDialogObserver implements Observer {
    public final SettingsActivity activity;

    public ProgressDialogObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        int i = SettingsActivity.NO_FLAGS;
        a0.l.b.f.i(activity, "this$0");
        a0.l.b.f.h(bool, "shouldDisplay");
        if (bool.booleanValue()) {
            // A dialog that is still showing is dismissed before being replaced, so no earlier
            // dialog stays on screen untracked. getAlertDialog must not return null on either
            // path.
            if (activity.getAlertDialog().isShowing()) {
                activity.getAlertDialog().dismiss();
            }
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            activity.setAlertDialog(dialogFactory.showProgressDialog(activity, activity.getViewModel().apiService, activity.getViewModel().serviceManager));
            return;
        }
        activity.getAlertDialog().dismiss();
    }
}
