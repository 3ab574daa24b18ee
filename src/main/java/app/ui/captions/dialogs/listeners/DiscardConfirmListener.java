package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDiscardDialog;

/**
 * Confirms discard: closes the dialog, then calls h4 on the listener s if one is set.
 */
public final class DiscardConfirmListener implements View.OnClickListener {

    public final CaptionsDiscardDialog dialog;

    public DiscardConfirmListener(CaptionsDiscardDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss comes before h4, the reverse of the single-delete listeners.
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        CaptionsDiscardDialog.a listener = dialog.s;
        if (listener != null) {
            listener.h4();
        }
    }
}
