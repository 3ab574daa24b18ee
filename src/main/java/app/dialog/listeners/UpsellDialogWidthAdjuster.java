/*
 * Sets the width of the upsell dialog's window from the display width of the dialog's resources.
 * It is a Runnable, so the resize happens whenever the runnable runs.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.selrevel.refactor.component.UpsellDialog;

public final class UpsellDialogWidthAdjuster implements Runnable {

    public final UpsellDialog upsellDialog;

    public UpsellDialogWidthAdjuster(UpsellDialog upsellDialog) {
        this.upsellDialog = upsellDialog;
    }

    @Override
    public final void run() {
        Dialog dialog = this.upsellDialog.getDialog();
        // Does nothing if the fragment has no dialog yet or the dialog has no window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int width = this.upsellDialog.getResources().getDisplayMetrics().widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dialog takes three quarters of the screen width
                attributes.width = (int) (0.75d * width);
                // For example, a 1081 px wide screen gives 810.75, and the int cast truncates it
                // to 810.
                window.setAttributes(attributes);
            }
        }
    }
}
