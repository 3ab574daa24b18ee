/*
 * Handles Play Billing purchase updates on the subscription screen. A successful update with
 * purchases changes the button to a finishing message. For each purchase it reports success to the
 * purchase store, logs the purchase with both the configured price and the local price, saves the
 * receipt with the activity's post, story and episode ids, and waits on a result LiveData for that
 * purchase. A cancelled update only restores the button. Any other outcome restores the button,
 * shows a failure dialog and reports each returned purchase as failed, with the billing debug
 * message.
 */
package app.subscribe;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.selrevel.R;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.PurchasesUpdatedNoOp;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;
import com.selrevel.utils.BrazeUtils;
import com.selrevel.utils.CustomDialog;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.di2.BillingPurchaseStore;

public final class SubscribeBillingListener implements PurchasesUpdatedListener {
    public final SubscribeToUserActivity activity;

    public SubscribeBillingListener(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        StringBuilder sb = new StringBuilder();
        sb.append("billingResult responseCode : ");
        sb.append(billingResult.getResponseCode());
        // Every update is logged under TAG_INAPP with its response code before any branching.
        Log.v("TAG_INAPP", sb.toString());
        int responseCode = billingResult.getResponseCode();
        // Code 0 is the library's OK result. An OK update with a null purchase list falls through
        // to the failure branch, because 0 is not 1.
        if (responseCode == 0 && list != null) {
            subscribeToUserActivity.getBinding().subscribeButton.setText(subscribeToUserActivity.getString(R.string.finishing_up));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // The view model is used through its BillingPurchaseStore type for both success
                // and failure reports.
                BillingPurchaseStore billingPurchaseStore = subscribeToUserActivity.getViewModel();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                billingPurchaseStore.reportPurchaseSuccess(purchase);
                SubscribeToUserViewModel viewModel = subscribeToUserActivity.getViewModel();
                // Only the purchase's first product id is logged and saved, even if the purchase
                // lists several products.
                String productId = CollectionsKt.first(purchase.getProducts()).toString();
                Integer postId = subscribeToUserActivity.getPostId();
                Integer storyId = subscribeToUserActivity.getStoryId();
                Integer episodeId = subscribeToUserActivity.getEpisodeId();
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                // Each purchase gets its own LiveData, so each save result is matched to its own
                // purchase.
                MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
                String currency = viewModel.getCurrency();
                BigDecimal price = new BigDecimal(viewModel.getPriceLiveData().getValue());
                String localCurrency = viewModel.getLocalCurrencyCode();
                // Convert micros to a decimal amount
                String localPrice = new BigDecimal(viewModel.getLocalPriceMicros()).divide(new BigDecimal(1000000)).toString();
                Intrinsics.checkNotNullExpressionValue(localPrice, "BigDecimal(localPrice).d…imal(1000000)).toString()");
                // For example, 4990000 stored micros are logged as a local price of 4.99. Dividing
                // by a power of ten always terminates, so the exact divide above cannot throw.
                BrazeUtils.INSTANCE.logPurchase2(productId, currency, price, 1, localCurrency, localPrice, "Subscription", viewModel.getQuantity());
                viewModel.savePurchaseReceipt(productId, purchase, postId, storyId, episodeId, resultLiveData);
                // The observation is tied to the activity's lifecycle. SubscribeResultObserver
                // then either consumes the subscription or shows a not-assigned dialog for this
                // purchase.
                resultLiveData.observe(subscribeToUserActivity, new SubscribeResultObserver(subscribeToUserActivity, purchase));
            }
        } else if (responseCode != 1) {
            // The button is re-enabled so the user can try again.
            subscribeToUserActivity.getBinding().subscribeButton.setText(subscribeToUserActivity.getString(R.string.subscribe));
            subscribeToUserActivity.getBinding().subscribeButton.setEnabled(true);
            String title = subscribeToUserActivity.getString(R.string.subscription_failed);
            String message = subscribeToUserActivity.getString(R.string.subscription_failed_message);
            String okText = subscribeToUserActivity.getString(R.string.selrevel_ok);
            new CustomDialog(title, message, okText, "", PurchasesUpdatedNoOp.INSTANCE, null).show(subscribeToUserActivity.getSupportFragmentManager(), null);
            // Each purchase in a failed update is reported with the same debug message.
            if (list != null) {
                Iterator failedIterator = list.iterator();
                while (failedIterator.hasNext()) {
                    Purchase failedPurchase = (Purchase) failedIterator.next();
                    BillingPurchaseStore failureStore = subscribeToUserActivity.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(failedPurchase, "purchase");
                    String debugMessage = billingResult.getDebugMessage();
                    Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
                    failureStore.reportPurchaseFailure(failedPurchase, debugMessage);
                }
            }
        } else {
            // A cancellation restores the button without showing a dialog or sending a failure
            // report.
            subscribeToUserActivity.getBinding().subscribeButton.setText(subscribeToUserActivity.getString(R.string.subscribe));
            subscribeToUserActivity.getBinding().subscribeButton.setEnabled(true);
        }
    }
}
