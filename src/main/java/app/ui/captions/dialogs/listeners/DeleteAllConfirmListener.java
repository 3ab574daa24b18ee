package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog;

/**
 * Confirms delete-all by closing the dialog first, then calling onDeleteAllCaptions on the dialog's callback.
 */
public final class DeleteAllConfirmListener implements View.OnClickListener {

    public final CaptionsDeleteAllDialog dialog;

    public DeleteAllConfirmListener(CaptionsDeleteAllDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss runs before the listener, so onDeleteAllCaptions runs after dismiss() is called.
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        CaptionsDeleteAllDialog.Callback listener = dialog.getCallback();
        // With no listener set, the click still closes the dialog.
        if (listener != null) {
            listener.onDeleteAllCaptions();
        }
    }
}
