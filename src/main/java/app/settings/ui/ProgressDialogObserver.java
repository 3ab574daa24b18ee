/*
 * Shows or hides the settings screen's progress dialog from a Boolean flag. True replaces any
 * dialog already showing with a new progress dialog, using the view model's title and message.
 * False dismisses the current dialog.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import app.dialog.Dialogs;
import androidx.lifecycle.Observer;

public final class ProgressDialogObserver implements Observer {
    public final SettingsActivity activity;

    public ProgressDialogObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsActivity activity = this.activity;
        Boolean shouldDisplay = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null flag throws here, so it neither shows nor dismisses anything.
        Intrinsics.checkNotNullExpressionValue(shouldDisplay, "shouldDisplay");
        if (shouldDisplay.booleanValue()) {
            // Dismissing first keeps two dialogs from stacking when true is posted twice in a row.
            if (activity.getAlertDialog().isShowing()) {
                activity.getAlertDialog().dismiss();
            }
            // The new dialog is stored on the activity, so a later false dismisses this one.
            activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, activity.getViewModel().title, activity.getViewModel().message));
            return;
        }
        activity.getAlertDialog().dismiss();
    }
}
