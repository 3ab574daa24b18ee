/*
 * Shared stateless listener whose click does nothing, for dialog buttons that need a listener but
 * no action.
 */
package app.plus.detail.listeners;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
