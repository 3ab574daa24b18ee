/*
 * Dialog button handler that sends the user to the landing screen through the activity's
 * openLanding, whichever button was pressed, since which is not checked.
 */
package app.invitations;

import android.content.DialogInterface;

import com.selrevel.refactor.invitations.InvitationsActivity;

public final class InvitationsDialogClickListener implements DialogInterface.OnClickListener {
    public final InvitationsActivity activity;

    public InvitationsDialogClickListener(InvitationsActivity invitationsActivity) {
        this.activity = invitationsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InvitationsActivity invitationsActivity = this.activity;
        invitationsActivity.openLanding();
    }
}
