/*
 * Starts the purchase flow for the product held in the view model's purchase LiveData when the
 * subscribe button is tapped.
 */
package app.subscribe;

import android.view.View;

import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeToUserActivity activity;

    public SubscribeClickListener(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onClick(View view) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        SubscribeToUserViewModel viewModel = subscribeToUserActivity.getViewModel();
        ProductDetails value = viewModel.getPurchaseLiveData().getValue();
        // ProductDetailsResponseHandler fills this LiveData. Until it posts a product, the value
        // is null and this check throws a NullPointerException instead of launching the flow.
        Intrinsics.checkNotNull(value);
        subscribeToUserActivity.launchPurchaseFlow(value);
    }
}
