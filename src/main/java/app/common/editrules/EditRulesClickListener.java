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
    public final EditRulesDialog this$0;

    public EditRulesClickListener(EditRulesDialog editRulesDialog) {
        this.this$0 = editRulesDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.this$0;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.dismiss();
    }
}
