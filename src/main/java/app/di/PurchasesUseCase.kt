/*
 * Routes purchase calls to PurchasesRepositoryImpl: the lookup of a creator's subscription product
 * and the saving of receipts. It also holds a public UserRepositoryImpl.
 */
package app.di

import app.data.purchases.PurchasesRepositoryImpl
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseReceiptResponse
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

class PurchasesUseCase(
    val purchasesRepository: PurchasesRepositoryImpl,
    val repository: UserRepositoryImpl
) {
    /** The subscription product that a creator sells. */
    suspend fun getSubscriptionRequest(userId: Int) = purchasesRepository.getSubscriptionProduct(userId)

    suspend fun savePurchaseReceipts(
        receiptData: String?,
        productId: String?,
        orderId: String?,
        purchaseToken: String?,
        quantity: Int?,
        retryCount: Int?,
        platformCode: Int?
    ): ApiResource<PurchaseReceiptResponse?> {
        // Passes all seven values unchanged and in order; the repository turns a null receiptData,
        // productId or orderId into an empty string and sends purchaseToken as the body's user_id.
        return purchasesRepository.savePurchacesReceipts(
            receiptData,
            productId,
            orderId,
            purchaseToken,
            quantity,
            retryCount,
            platformCode
        )
    }
}
