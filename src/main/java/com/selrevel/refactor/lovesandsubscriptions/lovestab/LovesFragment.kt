/*
 * Sells love packs through Google Play Billing. onViewCreated asks LovesTabViewModel for products
 * and campaigns and hands each stream to an observer class that receives this fragment.
 * showPurchasesInRecycler turns the backend's purchase records into a product-details query.
 * onProductDetails records the local price and starts the purchase screen, and consumePurchase
 * consumes a bought token and then refreshes the user's status. billingClient is a lateinit that
 * must be assigned before these billing methods run.
 */
package com.selrevel.refactor.lovesandsubscriptions.lovestab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.PagerIndicatorBinding
import app.loves.purchase.AlertDialogObserver
import app.loves.purchase.BillingSetupObserver
import app.loves.purchase.LovesFinishObserver
import app.loves.purchase.LovesPagerObserver
import app.loves.purchase.ProductDetailsCallback
import app.loves.purchase.ProductDetailsCallback2
import app.dialog.Dialogs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.selrevel.R
import com.selrevel.datasource.api.data.purchases.PurchaseData
import com.selrevel.refactor.model.data.api.dto.purchases.CampaignsModel
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer

@AndroidEntryPoint
class LovesFragment : Hilt_LovesFragment(), ProductDetailsCallback2 {
    val lovesTabViewModel: LovesTabViewModel by viewModels()
    /**
     * Scoped to the host activity, so the loves count and user status are the same instance other
     * fragments of that activity observe.
     */
    val lovesAndSubsViewModel: LovesAndSubsViewModel by activityViewModels()

    lateinit var binding: PagerIndicatorBinding
    lateinit var billingClient: BillingClient
    var purchaseListener: PurchasesUpdatedListener? = null
    /**
     * Cancelled in onDestroy only if it was ever assigned.
     */
    lateinit var campaingsTimer: Timer

    private var dialogShown = false

    /** Set by LovesPurchasesListener when a purchase went through and the activity was opened to close after one. */
    var closeAfterPurchase = false
    lateinit var loadingDialog: AlertDialog

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onProductDetails(productDetails: ProductDetails) {
        // A product with no one-time offer stores 0; a price of 0.99 arrives as 990000 micros.
        lovesTabViewModel.localPriceMicros =
            productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L

        // With no one-time offer, Kotlin's nullable toString stores the text "null" rather than
        // leaving the field null.
        lovesTabViewModel.localCurrencyCode =
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()

        // A single-entry list, so the flow buys exactly this product.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The purchase outcome arrives asynchronously through the client's
        // PurchasesUpdatedListener, not from this call.
        billingClient.launchBillingFlow(
            requireActivity(), billingFlowParams
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val message = resources.getString(R.string.loading)
        // Built before the view so it already exists when the isLoading observer first fires.
        loadingDialog = Dialogs.createLoadingDialog(requireActivity(), "", message)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loves, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is issued before observing; LiveData still delivers the latest value to an
        // observer registered afterwards.
        lovesTabViewModel.getProducts()
        lovesTabViewModel.products.observe(viewLifecycleOwner, BillingSetupObserver(this))

        // A fresh LiveData on each view creation is passed to getCampaigns to fill, then observed
        // with the view's lifecycle so the pager observer is dropped when the view is destroyed.
        MutableLiveData<ArrayList<CampaignsModel>>().also { lovesTabViewModel.getCampaigns(it) }
            .observe(viewLifecycleOwner, LovesPagerObserver(this))

        lovesAndSubsViewModel.lovesCountText.observe(viewLifecycleOwner, LovesFinishObserver(this))

        // isLoading drives showing and hiding loadingDialog.
        lovesTabViewModel.isLoading.observe(viewLifecycleOwner, AlertDialogObserver(this))
    }

    /**
     * Asks the store for the details of the love packs the backend sells (by their Android product
     * names); ProductDetailsCallback lists them.
     */
    fun showPurchasesInRecycler(purchases: ArrayList<PurchaseData>) {
        // One query entry per backend record, all typed INAPP, so subscription products listed
        // here would return no one-time offer.
        val products = purchases.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.attributes.androidProductName)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build(),
            ProductDetailsCallback(this)
        )
    }

    fun consumePurchase(purchase: Purchase) {
        // lifecycleScope belongs to the fragment, so the consume is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // Consume on the IO dispatcher, then refresh the user's status
            withContext(Dispatchers.IO) {
                // Consuming the token lets the same one-time product be bought again.
                billingClient.consumePurchase(consumeParams)
            }.also {
                // Runs after consumePurchase returns, whatever its result code, so the user's
                // status is reloaded even if the consume failed.
                lovesAndSubsViewModel.getUserStatus()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized guards avoid an exception when the timer or client was never assigned.
        if (::campaingsTimer.isInitialized)
            campaingsTimer.cancel()
        if (::billingClient.isInitialized)
            billingClient.endConnection()
    }
}
