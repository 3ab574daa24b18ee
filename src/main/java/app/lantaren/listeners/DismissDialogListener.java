/*
 * Dialog button callback whose only action is dismissing the dialog, for any button; INSTANCE is
 * stateless and shared.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
