package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDiscardDialog;

/**
 * Confirms discard: closes the dialog, then calls onDiscardCaptions on the dialog's callback if one is set.
 */
public final class DiscardConfirmListener implements View.OnClickListener {

    public final CaptionsDiscardDialog dialog;

    public DiscardConfirmListener(CaptionsDiscardDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss comes before onDiscardCaptions, the reverse of the single-delete listeners.
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        CaptionsDiscardDialog.Callback listener = dialog.getCallback();
        if (listener != null) {
            listener.onDiscardCaptions();
        }
    }
}
