/*
 * Maps the view model's loading flag onto a dialog: TRUE builds a new loading dialog with the
 * localized loading text and stores it on the activity, and FALSE dismisses the dialog the
 * activity currently holds.
 */
package app.invitations;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.invitations.InvitationsActivity;

import app.dialog.Dialogs;

public final class InvitationsLoadingObserver implements Observer {
    public final InvitationsActivity activity;

    public InvitationsLoadingObserver(InvitationsActivity invitationsActivity) {
        this.activity = invitationsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        InvitationsActivity invitationsActivity = this.activity;
        Boolean isLoading = (Boolean) value;
        if (isLoading) {
            Dialogs.DialogFactory companion = Dialogs.DialogFactory;
            String string = invitationsActivity.getResources().getString(R.string.loading);
            // A fresh dialog is created and stored on every TRUE, replacing the previous
            // reference.
            invitationsActivity.setLoadingDialog(companion.createLoadingDialog(invitationsActivity, string, ""));
        } else {
            // Dismisses only the most recently stored dialog.
            invitationsActivity.getLoadingDialog().dismiss();
        }
    }
}
