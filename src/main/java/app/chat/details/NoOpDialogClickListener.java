/*
 * Supplies a shared dialog click listener that does nothing; DeleteConfirmClickListener passes it
 * as the second handler of its confirmation dialog.
 */
package app.chat.details;

import android.content.DialogInterface;


public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
