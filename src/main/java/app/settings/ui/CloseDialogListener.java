/*
 * Shared, stateless dialog button listener whose click handler has an empty body, so a press runs
 * no code here.
 */
package app.settings.ui;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener instance = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
