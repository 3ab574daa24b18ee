package com.selrevel.refactor.model.data.api.dto.revenue

import t.q.e.q.b

/**
 * username reads the "user" key; only lastUpdated and nextPayment may be null.
 */
data class RevenueAttributes(
	@b("balance") val balance: RevenueBalance,
	@b("interactions") val interactions: RevenueInteractions,
	@b("months") val months: ArrayList<RevenueMonths>,
	@b("payments") val payments: ArrayList<RevenuePayment>,
	@b("user") val username: String,
	@b("last_updated") val lastUpdated: String?,
	@b("next_payment") val nextPayment: String?
)
