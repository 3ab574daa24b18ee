/*
 * A click closes the discard dialog without calling onDiscardCaptions; getDialog is read through
 * the DialogFragment type, and if it returns null nothing happens, so a second click after
 * dismissal is harmless.
 */
package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDiscardDialog;

public final class DiscardDismissListener implements View.OnClickListener {

    public final CaptionsDiscardDialog dialog;

    public DiscardDismissListener(CaptionsDiscardDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogFragment fragment = dialog;
        Dialog shownDialog = fragment.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
