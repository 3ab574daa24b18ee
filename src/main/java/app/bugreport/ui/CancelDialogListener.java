/*
 * Dialog click listener that dismisses the dialog whichever button was pressed, exposed as one
 * shared static instance.
 */
package app.bugreport.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final static CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
