/*
 * A click closes the delete-all dialog without calling onDeleteAllCaptions; getDialog is read
 * through the DialogFragment type, and when it returns null the click has no effect at all.
 */
package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog;

public final class DeleteAllDismissListener implements View.OnClickListener {

    public final CaptionsDeleteAllDialog dialog;

    public DeleteAllDismissListener(CaptionsDeleteAllDialog dialog) {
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
