/*
 * Dismisses the given unlock dialog when run and ignores any exception. UnlockClickListener posts
 * it on the main looper 3000 ms after an unlock starts.
 */
package app.dialog.listeners;

import com.selrevel.refactor.component.UnlockDialog;

public final class DelayedDismissRunnable implements Runnable {
    public final UnlockDialog dialog;

    public DelayedDismissRunnable(UnlockDialog unlockDialog) {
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
