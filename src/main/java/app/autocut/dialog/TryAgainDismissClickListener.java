/*
 * Handles the dismiss control of the auto-cut retry dialog. It only closes the underlying Dialog
 * and never contacts the dialog's callback, unlike the try-again listener in this package.
 */
package app.autocut.dialog;

import android.app.Dialog;
import android.view.View;

import com.fenriro.sdk.veui.ui.autocut.AutoCutTryAgainDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TryAgainDismissClickListener implements View.OnClickListener {

    public final AutoCutTryAgainDialog dialog;

    public TryAgainDismissClickListener(AutoCutTryAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AutoCutTryAgainDialog dialog = this.dialog;
        int defaultValue = AutoCutTryAgainDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // When getDialog returns null, the click has no effect.
        Dialog baseDialog = dialog.getDialog();
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }
}
