/*
 * Fetches campaigns through the purchases API service, taking no arguments.
 */
package com.selrevel.refactor.model.repository.purchases

import app.data.purchases.PurchasesRepositoryImpl

suspend fun PurchasesRepositoryImpl.getCampaigns() = purchasesApiService.getCampaigns()
