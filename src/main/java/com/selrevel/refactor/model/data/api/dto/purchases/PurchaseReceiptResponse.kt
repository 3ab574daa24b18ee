package com.selrevel.refactor.model.data.api.dto.purchases

import com.selrevel.datasource.api.data.purchases.PurchaseReceiptData
import com.selrevel.datasource.api.data.purchases.PurchaseReceiptIncluded
import t.q.e.q.b

/**
 * Pairs a receipt's data with its included block; both are declared non-null.
 */
data class PurchaseReceiptResponse (
	@b("data")
	var data: PurchaseReceiptData,
	@b("included")
	var included: PurchaseReceiptIncluded
)
