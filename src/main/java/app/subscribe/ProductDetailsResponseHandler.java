package app.subscribe;

import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

/**
 * Stores the queried product details and their price figures on the view model. An empty result
 * changes nothing and leaves purchaseLiveData unset.
 */
public final class ProductDetailsResponseHandler implements ProductDetailsResponseListener {
    public final SubscribeToUserActivity activity;

    public ProductDetailsResponseHandler(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        SubscribeToUserActivity.Companion companion = SubscribeToUserActivity.companion;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        // SubscribeClickListener requires purchaseLiveData to hold a value, so a click before a
        // non-empty response throws.
        if (!productDetailsList.isEmpty()) {
            subscribeToUserActivity.getViewModel().purchaseLiveData.j(a0.f.j.x(productDetailsList));
            SubscribeToUserViewModel viewModel = subscribeToUserActivity.getViewModel();
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = ((ProductDetails) a0.f.j.x(productDetailsList)).subscriptionOfferDetails;
            ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsList != null ? (ProductDetails.SubscriptionOfferDetails) a0.f.j.x(offerDetailsList) : null;
            ProductDetails.PricingPhases pricingPhases = offerDetails != null ? offerDetails.pricingPhases : null;
            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases != null ? pricingPhases.pricingPhaseList : null;
            ProductDetails.PricingPhase firstPhase = pricingPhaseList != null ? a0.f.j.x(pricingPhaseList) : null;
            // Stays 0 when offer details, pricing phases or the phase itself are missing.
            long priceAmountMicros = 0;
            if (firstPhase != null) {
                priceAmountMicros = firstPhase.priceAmountMicros;
            }
            viewModel.priceMicros = priceAmountMicros;
            SubscribeToUserViewModel pendingValueViewModel = subscribeToUserActivity.getViewModel();
            // Walks the same offer and phase chain again, this time to fill pendingValue.
            List<ProductDetails.SubscriptionOfferDetails> priceOfferDetailsList = ((ProductDetails) a0.f.j.x(productDetailsList)).subscriptionOfferDetails;
            ProductDetails.SubscriptionOfferDetails priceOfferDetails = priceOfferDetailsList != null ? (ProductDetails.SubscriptionOfferDetails) a0.f.j.x(priceOfferDetailsList) : null;
            ProductDetails.PricingPhases pricePhases = priceOfferDetails != null ? priceOfferDetails.pricingPhases : null;
            List<ProductDetails.PricingPhase> pricePhaseList = pricePhases != null ? pricePhases.pricingPhaseList : null;
            ProductDetails.PricingPhase pricePhase = pricePhaseList != null ? a0.f.j.x(pricePhaseList) : null;
            // With no phase this stores the four-letter text "null", not a Java null.
            pendingValueViewModel.pendingValue = String.valueOf(pricePhase != null ? pricePhase.b : null);
        }
    }
}
