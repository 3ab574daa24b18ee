package app.subscribe;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.selrevel.R;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity$purchasesUpdatedListener$1$2;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel$savePurchaseReceipt$1;
import com.selrevel.utils.BrazeUtils;
import com.selrevel.utils.CustomDialog;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import a0.q.t.a.s.n.d1.n;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.di2.BillingPurchaseStore;

/**
 * Handles Play Billing purchase results. Code 0 (OK) with purchases saves and reports each one, 1
 * (user canceled) only restores the button, and anything else shows a failure dialog and records
 * each failed purchase.
 */
public final class SubscribeBillingListener implements PurchasesUpdatedListener {
    public final SubscribeToUserActivity activity;

    public SubscribeBillingListener(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        SubscribeToUserActivity.Companion companion = SubscribeToUserActivity.companion;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        StringBuilder sb = new StringBuilder();
        sb.append("billingResult responseCode : ");
        sb.append(billingResult.responseCode);
        Log.v("TAG_INAPP", sb.toString());
        int responseCode = billingResult.responseCode;
        // Code 0 with a null list falls through to the failure branch below and shows the failure
        // dialog.
        if (responseCode == 0 && list != null) {
            subscribeToUserActivity.getBinding().subscribeButton.setText(subscribeToUserActivity.getString(R.string.finishing_up));
            // Each purchase is stored, tracked, logged to Braze and has its receipt saved, each
            // with its own result LiveData.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                BillingPurchaseStore billingPurchaseStore = subscribeToUserActivity.getViewModel();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                billingPurchaseStore.storePurchase(purchase);
                subscribeToUserActivity.getViewModel().trackPurchase(purchase);
                SubscribeToUserViewModel viewModel = subscribeToUserActivity.getViewModel();
                String productId = a0.f.j.x(purchase.getProducts()).toString();
                Integer postId = subscribeToUserActivity.postId;
                Integer storyId = subscribeToUserActivity.storyId;
                Integer episodeId = subscribeToUserActivity.episodeId;
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                MutableLiveData resultLiveData = new MutableLiveData();
                String currency = viewModel.currency;
                BigDecimal price = new BigDecimal(viewModel.priceLiveData.getValue());
                String pendingValue = viewModel.pendingValue;
                // Convert micros to a decimal amount
                String localPrice = new BigDecimal(viewModel.priceMicros).divide(new BigDecimal(1000000)).toString();
                Intrinsics.checkNotNullExpressionValue(localPrice, "BigDecimal(localPrice).d…imal(1000000)).toString()");
                BrazeUtils.logPurchase(productId, currency, price, 1, pendingValue, localPrice, "Subscription", viewModel.quantity);
                n.B0(r.r.a.j(viewModel), null, null, new SubscribeToUserViewModel$savePurchaseReceipt$1(viewModel, productId, purchase, postId, storyId, episodeId, resultLiveData, null), 3, null);
                // With the activity as lifecycle owner, the result is delivered only while the
                // activity is started, and the observer is dropped when it is destroyed.
                resultLiveData.observe(subscribeToUserActivity, new SubscribeResultObserver(subscribeToUserActivity, purchase));
            }
        } else if (responseCode != 1) {
            subscribeToUserActivity.getBinding().subscribeButton.setText(subscribeToUserActivity.getString(R.string.subscribe));
            subscribeToUserActivity.getBinding().subscribeButton.setEnabled(true);
            String title = subscribeToUserActivity.getString(R.string.subscription_failed);
            String message = subscribeToUserActivity.getString(R.string.subscription_failed_message);
            String okText = subscribeToUserActivity.getString(R.string.selrevel_ok);
            new CustomDialog(title, message, okText, "", SubscribeToUserActivity$purchasesUpdatedListener$1$2.INSTANCE, null, 32).d5(subscribeToUserActivity.getSupportFragmentManager(), null);
            // Failures are recorded per purchase with the billing debug message. A null list
            // records nothing.
            if (list != null) {
                Iterator failedIterator = list.iterator();
                while (failedIterator.hasNext()) {
                    Purchase failedPurchase = (Purchase) failedIterator.next();
                    BillingPurchaseStore failureStore = subscribeToUserActivity.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(failedPurchase, "purchase");
                    String debugMessage = billingResult.debugMessage;
                    Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
                    failureStore.storeFailure(failedPurchase, debugMessage);
                }
            }
        } else {
            subscribeToUserActivity.getBinding().subscribeButton.setText(subscribeToUserActivity.getString(R.string.subscribe));
            subscribeToUserActivity.getBinding().subscribeButton.setEnabled(true);
        }
    }
}
