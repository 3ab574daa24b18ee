package app.common.editrules;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;

/**
 * Makes the X4(false, false) call without saving, so edited items are never sent to the view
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
        int i = EditRulesDialog.UNUSED_STYLE;
        a0.l.b.f.i(dialogFragment, "this$0");
        dialogFragment.X4(false, false);
    }
}
