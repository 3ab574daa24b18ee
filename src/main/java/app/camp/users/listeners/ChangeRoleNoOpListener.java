package app.camp.users.listeners;

import android.content.DialogInterface;

/**
 * Cancel button of the leadership transfer dialog. The role stays unchanged.
 */
public final class ChangeRoleNoOpListener implements DialogInterface.OnClickListener {

    public static final ChangeRoleNoOpListener instance = new ChangeRoleNoOpListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
