/*
 * Click handler for the upsell dialog's unlock action. It invokes the onUnlock callback while the
 * dialog is still showing, and only then dismisses it.
 */
package app.dialog.listeners;

import android.view.View;

import com.selrevel.refactor.component.UpsellDialog;

/**
 * Runs the dialog's onUnlock callback, then calls dismiss().
 */
public final class UpsellDismissClickListener implements View.OnClickListener {

    public final UpsellDialog upsellDialog;

    public UpsellDismissClickListener(UpsellDialog upsellDialog) {
        this.upsellDialog = upsellDialog;
    }

    @Override
    public final void onClick(View view) {
        this.upsellDialog.getOnUnlock().invoke();
        this.upsellDialog.dismiss();
    }
}
