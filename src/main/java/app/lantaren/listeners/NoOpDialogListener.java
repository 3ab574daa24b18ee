/*
 * Dialog button handler that does nothing on click, shared as one stateless instance for any
 * dialog.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;


public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
