/*
 * A shared dialog button listener with an empty onClick. CreateCampStateObserver passes it as the
 * last listener of its create-error dialog.
 */
package app.camp.invite.callbacks;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment;

public final class InviteCampDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final InviteCampDialogNoOpListener INSTANCE = new InviteCampDialogNoOpListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
