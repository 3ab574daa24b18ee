/*
 * Dialog button callback that simply dismisses the dialog whichever button fired; the shared
 * INSTANCE carries no state.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public static final ConfirmDismissListener INSTANCE = new ConfirmDismissListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
