package app.dialog.listeners;

import android.content.Context;
import android.view.View;

import com.selrevel.refactor.component.UpsellDialog;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

/**
 * Opens the subscription screen for the dialog's user, then runs the close callback and calls
 * dismiss().
 */
public final class UpsellSubscribeClickListener implements View.OnClickListener {

    public final UpsellDialog upsellDialog;

    public UpsellSubscribeClickListener(UpsellDialog upsellDialog) {
        this.upsellDialog = upsellDialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.upsellDialog.requireContext();
        Context context2 = this.upsellDialog.requireContext();
        // The activity starts before the callback and dismiss run, while the dialog still supplies
        // its context.
        context.startActivity(SubscribeToUserActivity.Companion.newIntent(context2, this.upsellDialog.getUserId(), null, null, null, null));
        this.upsellDialog.getOnCloseUnlockDialog().invoke();
        this.upsellDialog.dismiss();
    }

}
