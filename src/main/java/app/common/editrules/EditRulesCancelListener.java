package app.common.editrules;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancelling makes the same dismiss() call as the close click and a successful save.
 */
public final class EditRulesCancelListener implements DialogInterface.OnCancelListener {
    public final EditRulesDialog this$0;

    public EditRulesCancelListener(EditRulesDialog editRulesDialog) {
        this.this$0 = editRulesDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.this$0;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.dismiss();
    }
}
