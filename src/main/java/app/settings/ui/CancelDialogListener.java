/*
 * Shared, stateless dialog button listener whose click handler has an empty body, so a press runs
 * no code here.
 */
package app.settings.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
