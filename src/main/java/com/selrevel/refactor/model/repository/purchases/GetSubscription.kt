/*
 * Fetches one subscription product by its id from the purchases API.
 */
package com.selrevel.refactor.model.repository.purchases

import app.data.purchases.PurchasesRepositoryImpl

suspend fun PurchasesRepositoryImpl.getSubscription(productId: Int) =
    purchasesApiService.getSubscriptionProduct(productId = productId)
