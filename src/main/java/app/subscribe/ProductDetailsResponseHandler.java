/*
 * Takes the result of a Play Billing product details query. When at least one product came back,
 * it publishes the first product to the view model's purchase LiveData and records that product's
 * local price in micros and its currency code. Both values come from the first pricing phase of
 * the first subscription offer of that product. An empty result changes nothing.
 */
package app.subscribe;

import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

public final class ProductDetailsResponseHandler implements ProductDetailsResponseListener {
    public final SubscribeToUserActivity activity;

    public ProductDetailsResponseHandler(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        // An empty list posts nothing, and the purchase LiveData keeps whatever value it had
        // before.
        if (!productDetailsList.isEmpty()) {
            // postValue can be called from any thread. It hands the value to observers later, on
            // the main thread.
            subscribeToUserActivity.getViewModel().getPurchaseLiveData().postValue((ProductDetails) CollectionsKt.first(productDetailsList));
            SubscribeToUserViewModel viewModel = subscribeToUserActivity.getViewModel();
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = ((ProductDetails) CollectionsKt.first(productDetailsList)).getSubscriptionOfferDetails();
            // A null offer list turns every later step in the chain to null.
            ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsList != null ? (ProductDetails.SubscriptionOfferDetails) CollectionsKt.first(offerDetailsList) : null;
            ProductDetails.PricingPhases pricingPhases = offerDetails != null ? offerDetails.getPricingPhases() : null;
            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
            ProductDetails.PricingPhase firstPhase = pricingPhaseList != null ? CollectionsKt.first(pricingPhaseList) : null;
            // The price stays zero when any step is missing. Otherwise, for example, a phase
            // priced 4.99 gives 4990000 micros.
            long priceAmountMicros = 0;
            if (firstPhase != null) {
                priceAmountMicros = firstPhase.getPriceAmountMicros();
            }
            // SubscribeBillingListener later divides this value by 1000000 to log a local decimal
            // price.
            viewModel.setLocalPriceMicros(priceAmountMicros);
            SubscribeToUserViewModel pendingValueViewModel = subscribeToUserActivity.getViewModel();
            // Walks the same offer and phase chain again, this time to fill localCurrencyCode.
            List<ProductDetails.SubscriptionOfferDetails> priceOfferDetailsList = ((ProductDetails) CollectionsKt.first(productDetailsList)).getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails priceOfferDetails = priceOfferDetailsList != null ? (ProductDetails.SubscriptionOfferDetails) CollectionsKt.first(priceOfferDetailsList) : null;
            ProductDetails.PricingPhases pricePhases = priceOfferDetails != null ? priceOfferDetails.getPricingPhases() : null;
            List<ProductDetails.PricingPhase> pricePhaseList = pricePhases != null ? pricePhases.getPricingPhaseList() : null;
            ProductDetails.PricingPhase pricePhase = pricePhaseList != null ? CollectionsKt.first(pricePhaseList) : null;
            // SubscribeBillingListener reads this currency code back as the local currency when it
            // logs a purchase.
            pendingValueViewModel.setLocalCurrencyCode(String.valueOf(pricePhase != null ? pricePhase.getPriceCurrencyCode() : null));
        }
    }
}
