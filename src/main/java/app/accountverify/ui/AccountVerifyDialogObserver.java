/*
 * Mirrors a Boolean loading flag onto the activity's progress dialog. True replaces any showing
 * dialog with a new progress dialog built from the view model's title and message, and false
 * dismisses the current one.
 */
package app.accountverify.ui;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;

import app.dialog.Dialogs;

public final class AccountVerifyDialogObserver implements Observer {
    public final AccountVerifyActivity activity;

    public AccountVerifyDialogObserver(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onChanged(Object value) {
        AccountVerifyActivity activity = this.activity;
        // A null value would throw a NullPointerException when unboxed in the test below, so the
        // observed data must hold true or false.
        Boolean shouldDisplay = (Boolean) value;
        if (shouldDisplay) {
            if (activity.getAlertDialog().isShowing()) {
                activity.getAlertDialog().dismiss();
            }
            activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, activity.getViewModel().title, activity.getViewModel().message));
        } else {
            activity.getAlertDialog().dismiss();
        }
    }
}
