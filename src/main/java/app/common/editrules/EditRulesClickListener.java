package app.common.editrules;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the dismiss() call without saving, so edited items are never sent to the view
 * model.
 */
public final class EditRulesClickListener implements View.OnClickListener {
    public final EditRulesDialog dialog;

    public EditRulesClickListener(EditRulesDialog editRulesDialog) {
        this.dialog = editRulesDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.dismiss();
    }
}
