/*
 * Submits a purchase receipt: the four identifying strings go into a PurchaseReceiptBody, while
 * quantity, retry count and purchase type are sent as separate arguments.
 */
package com.selrevel.refactor.model.repository.purchases

import app.data.purchases.PurchasesRepositoryImpl
import com.selrevel.datasource.api.data.purchases.request.PurchaseReceiptBody

/**
 * Those three trailing values are nullable and are passed on as given, including null.
 */
suspend fun PurchasesRepositoryImpl.savePurchacesReceipts(
    receipt: String,
    productId: String,
    transactionId: String,
    purchaseToken: String,
    quantity: Int?,
    retryCounter: Int?,
    purchaseType: Int?
) =
    purchasesApiService.submitPurchaseReceipt(
        // The body's fourth field is left at its default value.
        PurchaseReceiptBody(
            receipt = receipt,
            productId = productId,
            transactionId = transactionId,
            purchaseToken = purchaseToken
        ),
        quantity = quantity,
        retryCounter = retryCounter,
        purchaseType = purchaseType
    )
