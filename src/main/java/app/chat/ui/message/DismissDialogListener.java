/*
 * Button handler whose only action is dismissing the dialog. It keeps no state, so the single
 * DISMISS_LISTENER instance can serve any number of dialogs.
 */
package app.chat.ui.message;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener DISMISS_LISTENER = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
