/*
 * Click handler for a top dialog's negative button. It marks the dialog as confirmed, runs the
 * optional negative action and dismisses the dialog.
 */
package app.ixnenor.topdialog.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.topdialog.TopBaseDialog;

public final class TopDialogCancelListener implements View.OnClickListener {
    public final TopBaseDialog dialog;

    public TopDialogCancelListener(TopBaseDialog topBaseDialog) {
        this.dialog = topBaseDialog;
    }

    @Override
    public final void onClick(View view) {
        TopBaseDialog topBaseDialog = this.dialog;
        int i = TopBaseDialog.initialFlag;
        Intrinsics.checkNotNullParameter(topBaseDialog, "this$0");
        // This flag is set on this cancel path just as on the confirm path, and before the action
        // runs.
        topBaseDialog.confirmed = true;
        Function0<Unit> function0 = topBaseDialog.negativeAction;
        if (function0 != null) {
            // The action is optional; with none set, the click only closes the dialog.
            function0.invoke();
        }
        topBaseDialog.dismissInternal(false, false);
    }
}
