package app.dialog.listeners;

import android.content.Context;
import android.view.View;

import com.selrevel.refactor.component.UpsellDialog;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

/**
 * Opens the subscription screen for the dialog's user, then runs the close callback and calls
 * X4(false, false).
 */
public final class UpsellSubscribeClickListener implements View.OnClickListener {

    public final UpsellDialog upsellDialog;

    public UpsellSubscribeClickListener(UpsellDialog upsellDialog) {
        this.upsellDialog = upsellDialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.upsellDialog.requireContext();
        SubscribeToUserActivity.Companion companion = SubscribeToUserActivity.companion;
        Context context2 = this.upsellDialog.requireContext();
        // The activity starts before the callback and X4 run, while the dialog still supplies its
        // context.
        context.startActivity(SubscribeToUserActivity.Companion.newIntent$default(companion, context2, this.upsellDialog.userId, null, null, null, null, 60));
        this.upsellDialog.onCloseUnlockDialog.invoke();
        this.upsellDialog.X4(false, false);
    }

}
