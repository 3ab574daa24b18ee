/*
 * Collects a dialog's title, message, button texts, listeners and accessibility descriptions in
 * public fields, then show() builds an AlertDialog from them using the library's dialog style. A
 * button is added only when its text is set. A missing listener falls back to a shared listener:
 * the positive button dismisses the dialog and the negative button cancels it. A
 * ButtonColorListener is attached so button colors and descriptions are applied once the dialog is
 * on screen.
 */
package alert.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.instabug.library.R;

public class AlertDialogBuilder {
    public final Activity activity;
    /**
     * Defaults to true, so the dialog can be cancelled unless a caller sets this to false before
     * show().
     */
    public boolean cancelable = true;
    public String message;
    public String negativeContentDescription;
    public DialogInterface.OnClickListener negativeListener;
    public String negativeText;
    public String positiveContentDescription;
    public DialogInterface.OnClickListener positiveListener;
    public String positiveText;
    public String title;

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.InstabugDialogStyle);
        // The builder's params hold the message and the cancelable flag
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        builder.setCancelable(this.cancelable);
        if (this.positiveText != null) {
            DialogInterface.OnClickListener onClickListener = this.positiveListener;
            if (onClickListener == null) {
                onClickListener = DismissClickListener.INSTANCE;
            }
            // Positive button text and listener
            builder.setPositiveButton(this.positiveText, onClickListener);
        }
        if (this.negativeText != null) {
            DialogInterface.OnClickListener onClickListener2 = this.negativeListener;
            if (onClickListener2 == null) {
                onClickListener2 = CancelClickListener.INSTANCE;
            }
            // Negative button text and listener
            builder.setNegativeButton(this.negativeText, onClickListener2);
        }
        AlertDialog create = builder.create();
        create.setOnShowListener(new ButtonColorListener(this, create));
        // If the activity is finishing or destroyed, the dialog is built but not shown, so the
        // caller always gets a dialog object back even when nothing appears.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            create.show();
        }
        return create;
    }
}
