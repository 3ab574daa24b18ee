/*
 * Loads love-pack products and campaigns from the purchases repository into LiveData, and after a
 * billing purchase logs it to Braze and saves its receipt on the server. savePurchaseReceipt looks
 * up the logged price and quantity in products, so getProducts should have filled it first. The
 * caller sets localCurrencyCode and localPriceMicros before a save, and the save reports its
 * outcome through the LiveData the caller passes in.
 */
package com.selrevel.refactor.lovesandsubscriptions.lovestab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.PurchasesUseCase
import app.di2.BillingPurchaseStore
import com.android.billingclient.api.Purchase
import com.selrevel.datasource.api.data.purchases.PurchaseData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.purchases.CampaignsModel
import com.selrevel.refactor.model.data.api.dto.purchases.CampaingsResponse
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseReceiptResponse
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseResponse
import com.selrevel.utils.BrazeUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * BillingPurchaseStore supplies the isLoading flag and reportReceiptFailure used during a save.
 */
class LovesTabViewModel(  var purchaseUseCase: PurchasesUseCase) : BillingPurchaseStore() {

    val products = MutableLiveData<ArrayList<PurchaseData>>()
    /**
     * A fixed currency is logged with the backend price, while the local pair below carries the
     * store's own currency and price.
     */
    val currencyCode = "USD"
    var localCurrencyCode = ""
    /**
     * The price is in micros, so 1990000 becomes 1.99 when a receipt is saved.
     */
    var localPriceMicros : Long = 0

    enum class PurchaseStatus {
        SUCCESS, PENDING, ERROR
    }
    /**
     * The caller's LiveData is written only on SUCCESS; other statuses leave it as it was.
     */
    fun getCampaigns(data: MutableLiveData<ArrayList<CampaignsModel>>) {
        viewModelScope.launch {
            val response = purchaseUseCase.purchasesRepository.getCampaigns()
            if(response.status == ApiResource.Status.SUCCESS) {
                val campaigns = (response.data as CampaingsResponse?)?.data
                data.value = campaigns
            }
        }
    }

    fun getProducts(){
        viewModelScope.launch {
            val response = purchaseUseCase.purchasesRepository.getProducts()
            if(response.status == ApiResource.Status.SUCCESS) {
                products.value= (response.data!! as PurchaseResponse).data
            }
        }
    }

    fun savePurchaseReceipt(productId : String,
                                    purchase: Purchase,
                                    data: MutableLiveData<PurchaseStatus?>
        ) {
        viewModelScope.launch {
            isLoading.value = true
            // The billing product id is matched against androidProductName; if products has not
            // loaded yet, this is null.
            val loveProductData = products.value?.filter { it.attributes.androidProductName == productId }
            val price = BigDecimal(
                loveProductData?.firstOrNull()?.attributes?.price
            )
            // local price is reported by billing in micros
            val priceDouble = BigDecimal(localPriceMicros).divide(BigDecimal(1000000)).toString()



            // If no product matches, the quantity falls back to an empty string.
            val quantity = loveProductData?.firstOrNull()?.attributes?.quantity ?: ""
            BrazeUtils.logPurchase2(
                 productId, currencyCode,price,  1, localCurrencyCode, priceDouble, "Love Pack", quantity
            )
            // The purchase is logged before its receipt is saved, so it is logged even when saving
            // fails.
            val response = purchaseUseCase.savePurchaseReceipts(
                productId, purchase.purchaseToken, purchase.packageName, null, null, null, null
            )
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    isLoading.value = false

                    val responseData = response.data!! as PurchaseReceiptResponse
                    // The server's pending flag chooses PENDING over SUCCESS.
                    if (responseData.included.pending) {
                        data.value = PurchaseStatus.PENDING
                    }else{
                        data.value = PurchaseStatus.SUCCESS
                    }

                }

                ApiResource.Status.ERROR -> {
                    isLoading.value = false
                    // A generic message is used because the error response's details are not read
                    // here.
                    reportReceiptFailure(
                        purchase,
                        "An unknown error occurred"
                    )
                    data.value = PurchaseStatus.ERROR
                }

                else -> {}
            }
        }
    }
}
