package app.camp.users.listeners;

import android.content.DialogInterface;

/**
 * Cancel button of the remove-user dialog; nothing is removed.
 */
public final class RemoveUserNoOpListener implements DialogInterface.OnClickListener {

    public static final RemoveUserNoOpListener instance = new RemoveUserNoOpListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
