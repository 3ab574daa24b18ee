/*
 * Supplies one shared DialogInterface click listener, INSTANCE, whose onClick ignores both the
 * dialog and the button index.
 */
package app.share.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
