/*
 * Handles the cancel button of the change-topic dialog: runs the dialog's cancel callback if one
 * is set, then dismisses the dialog.
 */
package app.ixnenor.changetopic.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import com.selrevel.refactor.ixnenor.optionsroom.ChangeRoomTopicDialog;

public final class ChangeTopicCancelClickListener implements View.OnClickListener {

    public final ChangeRoomTopicDialog dialog;

    public ChangeTopicCancelClickListener(ChangeRoomTopicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Function0<Unit> onCancel = dialog.getOnCancel();
        if (onCancel != null) {
            onCancel.invoke();
        }
        // The dialog is dismissed whether or not a cancel callback was set.
        dialog.dismiss();
    }
}
