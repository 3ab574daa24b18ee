/*
 * Reacts to product details from the back end. It writes the first product's price into the
 * subscribe button label. It then builds a Play Billing client that reports purchase updates to
 * SubscribeBillingListener, stores the client on the activity, and starts connecting, with
 * SubscribeBillingListener2 receiving the result. Each emission builds and stores a new client.
 */
package app.subscribe;

import android.content.Context;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.purchases.NewProductResponse;
import com.selrevel.refactor.model.data.api.dto.purchases.NewPurchaseAttributes;
import com.selrevel.refactor.model.data.api.dto.purchases.NewPurchaseData;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;

import kotlin.collections.CollectionsKt;

public final class ProductDetailsObserver implements Observer {
    public final SubscribeToUserActivity activity;

    public ProductDetailsObserver(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onChanged(Object obj) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        NewProductResponse newProductResponse = (NewProductResponse) obj;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        TextView textView = subscribeToUserActivity.getBinding().subscribeButton;
        Object[] formatArgs = new Object[1];
        // Only the first data entry is used; an empty data list gives null here.
        NewPurchaseData newPurchaseData = CollectionsKt.firstOrNull(newProductResponse.getData());
        NewPurchaseAttributes attributes;
        String price;
        // If any link in the data, attributes and price chain is missing, the price falls back to
        // "--". The button then shows the subscribe_price text with -- in place of a price.
        if (newPurchaseData == null || (attributes = newPurchaseData.getAttributes()) == null || (price = attributes.getPrice()) == null) {
            price = "--";
        }
        formatArgs[0] = price;
        textView.setText(subscribeToUserActivity.getString(R.string.subscribe_price, formatArgs));
        Context baseContext = ApplicationState.getInstance().getBaseContext();
        SubscribeBillingListener purchasesListener = new SubscribeBillingListener(subscribeToUserActivity);
        // The application state's base context must exist before a client is built. Otherwise this
        // throws an IllegalArgumentException, after the button label has already been set.
        if (baseContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient billingClient = BillingClient.newBuilder(baseContext).enablePendingPurchases().setListener(purchasesListener).build();
        Intrinsics.checkNotNullExpressionValue(billingClient, "newBuilder(ApplicationSt…es()\n            .build()");
        // The client is stored before startConnection, so it is already on the activity when
        // connecting begins.
        subscribeToUserActivity.billingClient = billingClient;
        // SubscribeBillingListener2 receives the connection outcome for the client just stored.
        billingClient.startConnection(new SubscribeBillingListener2(subscribeToUserActivity));
    }
}
