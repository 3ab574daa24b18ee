/*
 * Stateless button handler that only dismisses its dialog. It holds no fields, so the shared
 * CONFIRM_LISTENER instance can be reused.
 */
package app.chat.ui.message;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public static final ConfirmDialogListener CONFIRM_LISTENER = new ConfirmDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
