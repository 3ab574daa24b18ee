/*
 * Shared dialog click handler whose onClick does nothing; the single INSTANCE can be reused for
 * any button.
 */
package app.chat.listeners;

import android.content.DialogInterface;


public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
