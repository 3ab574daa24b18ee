package com.selrevel.refactor.model.data.api.dto.revenue

import t.q.e.q.b

/**
 * Amounts are Strings, so arithmetic needs parsing first; the "Ammount" names match the keys'
 * spelling.
 */
data class RevenueBalance(
	@b("total") var total: String,
	@b("loves") var loves: String,
	@b("loves_ammount") var lovesAmmount: String,
	@b("subscriptions") var subscriptions: String,
	@b("revenue") var revenue: String,
	@b("subscriptions_ammount") var subscriptionsAmmount: String
)
