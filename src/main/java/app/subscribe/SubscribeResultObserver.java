/*
 * Acts on the result of saving one purchase's receipt. True means the subscription was assigned,
 * and the purchase is consumed. False shows a not-assigned dialog whose action is
 * PurchasesUpdatedFinish bound to the activity. SubscribeBillingListener creates each instance for
 * a single purchase, and the instance keeps that purchase.
 */
package app.subscribe;

import com.android.billingclient.api.Purchase;
import com.selrevel.R;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.PurchasesUpdatedFinish;
import com.selrevel.utils.CustomDialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeResultObserver implements Observer {
    public final SubscribeToUserActivity activity;
    public final Purchase purchase;

    public SubscribeResultObserver(SubscribeToUserActivity subscribeToUserActivity, Purchase purchase) {
        this.activity = subscribeToUserActivity;
        this.purchase = purchase;
    }

    @Override public final void onChanged(Object obj) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        Purchase currentPurchase = purchase;
        Boolean assigned = (Boolean) obj;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        // A null result throws a NullPointerException, so neither branch runs.
        Intrinsics.checkNotNullExpressionValue(assigned, "it");
        if (assigned.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(currentPurchase, "purchase");
            // Returning here keeps the dialog from showing after a successful assignment.
            subscribeToUserActivity.consumeSubscription(currentPurchase);
            return;
        }
        String title = subscribeToUserActivity.getString(R.string.subscription_not_assigned);
        String message = subscribeToUserActivity.getString(R.string.subscription_not_assigned_message);
        String okText = subscribeToUserActivity.getString(R.string.selrevel_ok);
        // The dialog is shown without a tag and with an empty fourth label.
        new CustomDialog(title, message, okText, "", new PurchasesUpdatedFinish(subscribeToUserActivity), null).show(subscribeToUserActivity.getSupportFragmentManager(), null);
    }
}
