/*
 * Click handler for a top dialog's positive button. It marks the dialog as confirmed, runs the
 * optional positive action and then dismisses the dialog.
 */
package app.ixnenor.topdialog.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.topdialog.TopBaseDialog;

public final class TopDialogConfirmListener implements View.OnClickListener {
    public final TopBaseDialog dialog;

    public TopDialogConfirmListener(TopBaseDialog topBaseDialog) {
        this.dialog = topBaseDialog;
    }

    @Override
    public final void onClick(View view) {
        TopBaseDialog topBaseDialog = this.dialog;
        int i = TopBaseDialog.initialFlag;
        Intrinsics.checkNotNullParameter(topBaseDialog, "this$0");
        // The flag is set before the action runs, so code inside the action already sees it as
        // true.
        topBaseDialog.confirmed = true;
        Function0<Unit> function0 = topBaseDialog.positiveAction;
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal happens after the action, so the action runs while the dialog is still
        // showing.
        topBaseDialog.dismissInternal(false, false);
    }
}
