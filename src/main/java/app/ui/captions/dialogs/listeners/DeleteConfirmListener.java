/*
 * A click first calls A1 on the dialog's s field when s is non-null, then dismisses the dialog if
 * getDialog returns one; a null s skips only the call, and the call always runs before dismiss.
 */
package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteDialog;

public final class DeleteConfirmListener implements View.OnClickListener {

    public final CaptionsDeleteDialog dialog;

    public DeleteConfirmListener(CaptionsDeleteDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CaptionsDeleteDialog.a listener = dialog.s;
        if (listener != null) {
            listener.A1();
        }
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
