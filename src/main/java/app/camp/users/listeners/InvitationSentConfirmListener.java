/*
 * One shared, stateless instance serves as the positive-button action of the invitation-sent
 * dialog that UsersCampStateObserver builds on InviteSucceeded.
 */
package app.camp.users.listeners;

import android.content.DialogInterface;

public final class InvitationSentConfirmListener implements DialogInterface.OnClickListener {

    public static final InvitationSentConfirmListener instance = new InvitationSentConfirmListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
