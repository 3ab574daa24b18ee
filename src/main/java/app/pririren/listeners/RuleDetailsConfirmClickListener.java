/*
 * The rule-details bottom sheet's confirm button runs the sheet's confirm action and then
 * dismisses the sheet's dialog. The action must be set before the click; with none, the click
 * throws and the sheet stays open.
 */
package app.pririren.listeners;

import android.app.Dialog;
import android.view.View;

import com.selrevel.refactor.common.rulesdetailbottomsheet.ViewRuleDetailsBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RuleDetailsConfirmClickListener implements View.OnClickListener {
    public final ViewRuleDetailsBottomSheet bottomSheet;

    public RuleDetailsConfirmClickListener(ViewRuleDetailsBottomSheet bottomSheet) {
        super();
        this.bottomSheet = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewRuleDetailsBottomSheet viewRuleDetailsBottomSheet = this.bottomSheet;
        // Fails fast with NullPointerException if the listener was built with a null sheet.
        Intrinsics.checkNotNullParameter(viewRuleDetailsBottomSheet, "this$0");
        Function0<Unit> function0 = viewRuleDetailsBottomSheet.getOnConfirmAction();
        if (function0 != null) {
            function0.invoke();
            // Dismissal follows the action; when getDialog returns null, nothing is dismissed.
            Dialog dialog = viewRuleDetailsBottomSheet.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // Throws UninitializedPropertyAccessException naming clickListener, and the dialog is
            // left open.
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
    }
}
