package app.loves.purchase

import com.android.billingclient.api.ProductDetails

/**
 * Callback interface for presenting product details to UI
 */
interface ProductDetailsCallback2 {

    /**
     * Implemented by LovesFragment, which ProductListTask passes to ProductsAdapter as the
     * listener.
     */
    fun onProductDetails(productDetails: ProductDetails)
}
