/*
 * Closes the edit rules dialog fragment when its dialog is cancelled, without saving any edits.
 */
package app.common.editrules;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancelling makes the same dismiss() call as the close click and a successful save.
 */
public final class EditRulesCancelListener implements DialogInterface.OnCancelListener {
    public final EditRulesDialog dialog;

    public EditRulesCancelListener(EditRulesDialog editRulesDialog) {
        this.dialog = editRulesDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // Dismisses through the DialogFragment, not through the cancelled DialogInterface, so the
        // fragment is removed along with its dialog.
        dialogFragment.dismiss();
    }
}
