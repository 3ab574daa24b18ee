package com.selrevel.refactor.model.data.api.dto.purchases

import com.selrevel.datasource.api.data.purchases.PurchaseData
import t.q.e.q.b

/**
 * Holds the purchase list as a mutable ArrayList, so callers can add or remove entries.
 */
data class PurchaseResponse(
	@b("data")
	var data : ArrayList<PurchaseData>
)
