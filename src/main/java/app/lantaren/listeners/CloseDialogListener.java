/*
 * Dialog button handler that dismisses the clicked dialog and ignores which button was pressed;
 * one shared instance serves every dialog.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;


public final class CloseDialogListener implements DialogInterface.OnClickListener {

    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

}
