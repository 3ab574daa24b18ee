/*
 * Shows or hides AldaTroActivity's loading dialog as an observed Boolean changes. True shows one
 * with the view model's title and message, and false dismisses the current dialog.
 */
package ui.aldatro.listeners;

import app.dialog.Dialogs;

import com.selrevel.ui.aldatro.AldaTroActivity;

import androidx.lifecycle.Observer;

public final class PopupVisibilityObserver implements Observer {
    public final AldaTroActivity activity;

    public PopupVisibilityObserver(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void onChanged(Object value) {
        AldaTroActivity activity = this.activity;
        // A null value throws NullPointerException when it is unboxed in the test below.
        Boolean shouldDisplay = (Boolean) value;
        if (shouldDisplay) {
            if (activity.getDialog().isShowing()) {
                activity.getDialog().dismiss();
            }
            activity.showDialog(Dialogs.DialogFactory.createLoadingDialog(activity, activity.getViewModel().title, activity.getViewModel().message));
        } else {
            activity.getDialog().dismiss();
        }
    }
}
