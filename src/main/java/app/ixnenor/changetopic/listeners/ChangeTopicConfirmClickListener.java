/*
 * Handles the confirm button of the change-topic dialog by passing the typed topic to the dialog's
 * accept callback and closing it, but only when the text is not blank.
 */
package app.ixnenor.changetopic.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.optionsroom.ChangeRoomTopicDialog;

import kotlin.text.StringsKt;

import app.databinding.FormBinding;

/*
 * Listener for Voice Room change topic confirm button
 */
public final class ChangeTopicConfirmClickListener implements View.OnClickListener {

    public final FormBinding binding;
    public final ChangeRoomTopicDialog dialog;

    public ChangeTopicConfirmClickListener(FormBinding binding, ChangeRoomTopicDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A blank topic is ignored
        if (!StringsKt.isBlank(binding.editText.getText().toString())) {
            // The dialog stays open on blank input so the user can keep typing; for example, "   "
            // neither calls the callback nor dismisses.
            dialog.getOnAccept().invoke(binding.editText.getText().toString());
            dialog.dismiss();
        }
    }
}
