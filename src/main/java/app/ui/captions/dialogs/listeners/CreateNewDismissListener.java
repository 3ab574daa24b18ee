/*
 * A click only closes the create-new dialog and never reaches its callback; the upcast to
 * DialogFragment just selects getDialog, which is null when the fragment holds no dialog, and then
 * the click does nothing.
 */
package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CreateNewCaptionsDialog;

public final class CreateNewDismissListener implements View.OnClickListener {

    public final CreateNewCaptionsDialog dialog;

    public CreateNewDismissListener(CreateNewCaptionsDialog dialog) {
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
