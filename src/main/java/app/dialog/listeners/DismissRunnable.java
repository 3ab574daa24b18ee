/*
 * Runnable that dismisses the given unlock dialog and discards any exception the call throws, so a
 * run after the dialog is gone does nothing.
 */
package app.dialog.listeners;

import com.selrevel.refactor.component.UnlockDialog;

public final class DismissRunnable implements Runnable {
    public final UnlockDialog dialog;

    public DismissRunnable(UnlockDialog unlockDialog) {
        this.dialog = unlockDialog;
    }

    @Override
    public final void run() {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            // The dialog may already be gone
        }
    }
}
