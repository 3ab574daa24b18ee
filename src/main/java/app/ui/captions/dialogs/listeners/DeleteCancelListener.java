/*
 * A click first calls m3 on the dialog's s field when s is non-null, then dismisses the dialog if
 * getDialog returns one; a null s still lets the dialog close, and the call always comes before
 * dismiss.
 */
package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteDialog;

public final class DeleteCancelListener implements View.OnClickListener {

    public final CaptionsDeleteDialog dialog;

    public DeleteCancelListener(CaptionsDeleteDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CaptionsDeleteDialog.a listener = dialog.s;
        if (listener != null) {
            listener.m3();
        }
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
