/*
 * Once the billing client connects successfully, builds a product-details query for a subscription
 * and hands the asynchronous answer to ProductDetailsResponseHandler.
 */
package app.subscribe

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.google.common.collect.ImmutableList

class SubscribeBillingListener2(private val activity: SubscribeToUserActivity): BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The !! throws unless the product data was loaded before setup finished, and first()
            // throws if it holds no products.
            val response = activity.viewModel.productLiveData.value!!
            val product = response.data.first()
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product.attributes.name)
                            .setProductType("subs")
                            .build()
                    )
                ).build()


            // Setup results other than OK are ignored, so no query is sent.
            activity.billingClient.queryProductDetailsAsync(queryProductDetailsParams, ProductDetailsResponseHandler(activity))
        }
    }

    /**
     * A disconnect is ignored: nothing reconnects.
     */
    override fun onBillingServiceDisconnected() { }

}
