/*
 * Sets the subscribe sheet's window width to six sevenths of the display width. It does nothing
 * when the fragment has no dialog yet or the dialog has no window.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.selrevel.refactor.component.SubscribeDialog;

public final class SubscribeDialogResizer implements Runnable {
    public final SubscribeDialog dialog;

    public SubscribeDialogResizer(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void run() {
        SubscribeDialog dialog = this.dialog;
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                int widthPixels = dialog.getResources().getDisplayMetrics().widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Integer math multiplies before dividing so the fraction is not lost, and the
                // remainder is dropped: 1080 px gives 6480 / 7 = 925.
                attributes.width = widthPixels * 6 / 7;
                window.setAttributes(attributes);
            }
        }
    }
}
