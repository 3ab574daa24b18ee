package app.data.purchases

import api.endpoints.PurchaseApi
import com.selrevel.datasource.api.data.purchases.request.PurchaseReceiptBody
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseReceiptResponse

class PurchasesRepositoryImpl(val purchasesApiService: PurchaseApi) : BaseRepository() {

    suspend fun getCampaigns() = getResult { purchasesApiService.getCampaigns() }

    suspend fun getProducts() = getResult { purchasesApiService.getProducts() }

    suspend fun getSubscriptionProduct(userId: Int) = getResult { purchasesApiService.getSubscriptionProduct(userId) }

    // Sends the purchase receipt data to the backend
    suspend fun savePurchacesReceipts(
        receiptData: String?,
        productId: String?,
        orderId: String?,
        purchaseToken: String?,
        quantity: Int?,
        retryCount: Int?,
        platformCode: Int?
    ): ApiResource<PurchaseReceiptResponse?> {
        // In the order given: the receipt body's product id, purchase token, package name and user
        // id (a null String leaves the body's default), then the post, story and episode ids, which
        // are left out of the query when null. The call is passed to getResult rather than invoked
        // directly.
        return getResult {
            purchasesApiService.submitPurchaseReceipt(
                PurchaseReceiptBody(receiptData ?: "", productId ?: "", orderId ?: "", user_id = purchaseToken),
                quantity,
                retryCount,
                platformCode
            )
        }
    }
}
