package app.ui.support;

import a0.Unit;

import a0.l.a.Function0;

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
        Function0<Unit> onNegativeClick = dialog.onNegativeClick;
        // The callback is optional and runs before X4.
        if (onNegativeClick != null) {
            onNegativeClick.invoke();
        }
        // X4 is called even when no negative callback is set.
        dialog.X4(false, false);
    }
}
