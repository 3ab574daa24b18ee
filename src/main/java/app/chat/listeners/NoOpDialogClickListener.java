/*
 * A shared dialog button listener with no state, whose click does nothing.
 */
package app.chat.listeners;

import android.content.DialogInterface;


public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One instance is enough, because the listener holds no state.
     */
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
