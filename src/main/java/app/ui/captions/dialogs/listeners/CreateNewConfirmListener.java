package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CreateNewCaptionsDialog;

/**
 * Confirms create-new: closes the dialog, then calls u2 on the listener s when it is non-null.
 */
public final class CreateNewConfirmListener implements View.OnClickListener {

    public final CreateNewCaptionsDialog dialog;

    public CreateNewConfirmListener(CreateNewCaptionsDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        // Reads s after dismissing, so u2 sees the value the field holds at that point.
        CreateNewCaptionsDialog.a listener = dialog.s;
        if (listener != null) {
            listener.u2();
        }
    }
}
