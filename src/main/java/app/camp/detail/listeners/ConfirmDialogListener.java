/*
 * Adapts a Kotlin no-argument callback to a dialog button, so the caller decides what the button
 * does.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Function0 onClickPositiveButton;

    public ConfirmDialogListener(Function0 onClickPositiveButton) {
        this.onClickPositiveButton = onClickPositiveButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The callback's return value is ignored, and a null callback throws NullPointerException
        // here.
        onClickPositiveButton.invoke();
    }
}
