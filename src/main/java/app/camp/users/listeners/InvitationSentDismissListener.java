/*
 * One shared, stateless instance serves as the negative-button action of the invitation-sent
 * dialog that UsersCampStateObserver builds on InviteSucceeded.
 */
package app.camp.users.listeners;

import android.content.DialogInterface;

public final class InvitationSentDismissListener implements DialogInterface.OnClickListener {

    public static final InvitationSentDismissListener instance = new InvitationSentDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
