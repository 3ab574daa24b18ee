package app.ui.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import com.selrevel.utils.CustomDialog;

public final class CustomDialogPositiveListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public CustomDialogPositiveListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        CustomDialog dialog = this.dialog;
        Function0<Unit> onPositiveClick = dialog.getPrimaryAction();
        // The callback is optional and runs before the dialog is dismissed.
        if (onPositiveClick != null) {
            onPositiveClick.invoke();
        }
        // The dialog is dismissed even when no positive callback is set.
        dialog.dismiss();
    }
}
