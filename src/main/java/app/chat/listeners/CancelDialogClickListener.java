/*
 * Dialog button listener whose onClick does nothing, shared through one static instance so a
 * button can have a listener without extra action.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Intentionally does nothing.
    }
}
