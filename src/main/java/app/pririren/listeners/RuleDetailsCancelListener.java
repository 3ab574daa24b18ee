/*
 * Cancelling the rule-details bottom sheet's dialog runs the sheet's confirm action, the same
 * callback its confirm button uses, so a cancel and a confirm end in one path.
 */
package app.pririren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.common.rulesdetailbottomsheet.ViewRuleDetailsBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RuleDetailsCancelListener implements DialogInterface.OnCancelListener {
    public final ViewRuleDetailsBottomSheet bottomSheet;

    public RuleDetailsCancelListener(ViewRuleDetailsBottomSheet bottomSheet) {
        super();
        this.bottomSheet = bottomSheet;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ViewRuleDetailsBottomSheet viewRuleDetailsBottomSheet = this.bottomSheet;
        // A null bottom sheet throws NullPointerException here, before the action is read.
        Intrinsics.checkNotNullParameter(viewRuleDetailsBottomSheet, "this$0");
        Function0<Unit> function0 = viewRuleDetailsBottomSheet.getOnConfirmAction();
        // With no action set, cancelling does nothing beyond the dialog's own cancel.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
