package app.ui.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import com.selrevel.utils.CustomDialog;

public final class CustomDialogNegativeListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public CustomDialogNegativeListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        CustomDialog dialog = this.dialog;
        Function0<Unit> onNegativeClick = dialog.getSecondaryAction();
        // The callback is optional and runs before the dialog is dismissed.
        if (onNegativeClick != null) {
            onNegativeClick.invoke();
        }
        // The dialog is dismissed even when no negative callback is set.
        dialog.dismiss();
    }
}
