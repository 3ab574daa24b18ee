package app.data.purchases

import api.endpoints.PurchaseApi
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseReceiptResponse

class PurchasesRepositoryImpl(val purchasesApiService: PurchaseApi) : BaseRepository() {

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
        // Every argument is nullable and is forwarded unchanged in the same order. The call is
        // passed to getResult rather than invoked directly.
        return getResult(
            networkCall = {
                purchasesApiService.savePurchacesReceipts(
                    receiptData,
                    productId,
                    orderId,
                    purchaseToken,
                    quantity,
                    retryCount,
                    platformCode
                )
            }
        )
    }
}
