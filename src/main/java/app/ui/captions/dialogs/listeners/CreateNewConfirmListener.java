package app.ui.captions.dialogs.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CreateNewCaptionsDialog;

/**
 * Confirms create-new: closes the dialog, then calls onCreateNewCaptions on the dialog's callback when it is non-null.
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
        // Reads the callback after dismissing, so it is the value the field holds at that point.
        CreateNewCaptionsDialog.Callback listener = dialog.getCallback();
        if (listener != null) {
            listener.onCreateNewCaptions();
        }
    }
}
