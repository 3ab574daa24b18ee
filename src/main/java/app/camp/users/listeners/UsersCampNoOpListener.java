package app.camp.users.listeners;

import android.content.DialogInterface;

/**
 * Shared listener for dialog buttons that only need to close the dialog.
 */
public final class UsersCampNoOpListener implements DialogInterface.OnClickListener {

    public static final UsersCampNoOpListener instance = new UsersCampNoOpListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
