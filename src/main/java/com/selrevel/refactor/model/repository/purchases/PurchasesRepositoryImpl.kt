/*
 * Reads campaigns, products and one subscription from PurchasesApi and posts purchase receipts,
 * with each suspending call wrapped by an inherited BaseRepository helper.
 */
package com.selrevel.refactor.model.repository.purchases

import com.selrevel.datasource.api.data.purchases.request.PurchaseReceiptBody
import com.selrevel.networking.base.BaseRepository
import unnamed.PurchasesApi

class PurchasesRepositoryImpl(
    private val api: PurchasesApi
) : BaseRepository() {

    suspend fun getCampaigns() = getResult { api.getCampaigns() }

    suspend fun getProducts() = getResult { api.getProducts() }

    /**
     * Only this call uses getResultWithError instead of getResult.
     */
    suspend fun getSubscription(id: Int) =
        getResultWithError { api.getSubscription(id) }

    suspend fun savePurchacesReceipts(
        product: String,
        transactionId: String,
        receipt: String,
        platform: String,
        campaignId: Int?,
        couponId: Int?,
        priceCents: Int?,
        quantity: Int?
    ) = getResult {
            // Only the four string fields go into PurchaseReceiptBody; campaignId, couponId,
            // priceCents and quantity are passed to savePurchaseReceipt as separate arguments,
            // nulls included.
            api.savePurchaseReceipt(
                PurchaseReceiptBody(
                    product = product,
                    transactionId = transactionId,
                    receipt = receipt,
                    platform = platform
                ),
                campaignId,
                couponId,
                priceCents,
                quantity
            )
        }
}
