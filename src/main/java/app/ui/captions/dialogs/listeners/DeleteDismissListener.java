/*
 * A click closes the delete dialog and nothing else, so its s field is not read here; getDialog is
 * called through the DialogFragment type and a null result makes the click a no-op.
 */
package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteDialog;

public final class DeleteDismissListener implements View.OnClickListener {

    public final CaptionsDeleteDialog dialog;

    public DeleteDismissListener(CaptionsDeleteDialog dialog) {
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
