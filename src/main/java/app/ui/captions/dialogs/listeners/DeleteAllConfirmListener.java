package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog;

/**
 * Confirms delete-all by closing the dialog first, then calling Q4 on the dialog's listener s.
 */
public final class DeleteAllConfirmListener implements View.OnClickListener {

    public final CaptionsDeleteAllDialog dialog;

    public DeleteAllConfirmListener(CaptionsDeleteAllDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss runs before the listener, so Q4 runs after dismiss() is called.
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        CaptionsDeleteAllDialog.a listener = dialog.s;
        // With no listener set, the click still closes the dialog.
        if (listener != null) {
            listener.Q4();
        }
    }
}
