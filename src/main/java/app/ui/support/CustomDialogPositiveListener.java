package app.ui.support;

import a0.Unit;

import a0.l.a.Function0;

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
        Function0<Unit> onPositiveClick = dialog.onPositiveClick;
        // The callback is optional and runs before X4.
        if (onPositiveClick != null) {
            onPositiveClick.invoke();
        }
        // X4 is called even when no positive callback is set.
        dialog.X4(false, false);
    }
}
