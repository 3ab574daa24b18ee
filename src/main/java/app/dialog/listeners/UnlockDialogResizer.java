/*
 * Sets the unlock dialog's window width to three quarters of the screen width. It does nothing
 * when the dialog or its window does not exist yet.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.selrevel.refactor.component.UnlockDialog;

public final class UnlockDialogResizer implements Runnable {
    public final UnlockDialog dialog;

    public UnlockDialogResizer(UnlockDialog unlockDialog) {
        this.dialog = unlockDialog;
    }

    @Override
    public final void run() {
        UnlockDialog dialog = this.dialog;
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                int widthPixels = dialog.getResources().getDisplayMetrics().widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Double arithmetic is followed by a cast that truncates toward zero: 1080 px
                // gives 810, and 1081 px gives 810.75, which becomes 810.
                attributes.width = (int) (widthPixels * 0.75);
                window.setAttributes(attributes);
            }
        }
    }
}
