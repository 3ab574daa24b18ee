/*
 * Proceed handler of the subscribe confirmation prompt. It builds an intent for
 * SubscribeToUserActivity with the sheet's user id and four null arguments, starts it from the
 * sheet's context, and then dismisses the sheet. The prompt's DialogInterface and the which value
 * are never read.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.selrevel.refactor.component.SubscribeDialog;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

public final class SubscribeClickListener implements DialogInterface.OnClickListener {
    public final SubscribeDialog dialog;

    public SubscribeClickListener(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SubscribeDialog dialog = this.dialog;
        Context context = dialog.requireContext();
        Context intentContext = dialog.requireContext();
        // The activity starts before the dismiss call. requireContext throws IllegalStateException once
        // the fragment is detached, so keep this order.
        context.startActivity(SubscribeToUserActivity.Companion.newIntent(intentContext,
                dialog.getUserId(), null, null, null, null));
        dialog.dismiss();
    }
}
