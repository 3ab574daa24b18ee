/*
 * Handles the try-again button of the auto-cut retry dialog. It closes the dialog's underlying
 * Dialog if one exists, then tells the dialog's callback to retry.
 */
package app.autocut.dialog;

import android.app.Dialog;
import android.view.View;

import com.fenriro.sdk.veui.ui.autocut.AutoCutTryAgainDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TryAgainDialogClickListener implements View.OnClickListener {

    public final AutoCutTryAgainDialog dialog;

    public TryAgainDialogClickListener(AutoCutTryAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AutoCutTryAgainDialog dialog = this.dialog;
        int defaultValue = AutoCutTryAgainDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Dialog baseDialog = dialog.getDialog();
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        // Dismissal always comes first. The callback is read only afterwards and is skipped when
        // null, so a dialog without a callback simply closes.
        AutoCutTryAgainDialog.Callback callback = dialog.getCallback();
        if (callback != null) {
            callback.onTryAgain();
        }
    }
}
