/*
 * Dialog button callback that only dismisses the dialog it was pressed on, whichever button; the
 * single INSTANCE holds no state.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;


public final class CancelDismissListener implements DialogInterface.OnClickListener {
    public static final CancelDismissListener INSTANCE = new CancelDismissListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
