/*
 * Every balance figure is kept as a String, so callers must parse it before doing any arithmetic.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName
/**
 * The keys loves_ammount and subscriptions_ammount map onto properties with the same spelling.
 */
data class RevenueBalance(
	@SerializedName("total") var total: String,
	@SerializedName("loves") var loves: String,
	@SerializedName("loves_ammount") var lovesAmmount: String,
	@SerializedName("subscriptions") var subscriptions: String,
	@SerializedName("revenue") var revenue: String,
	@SerializedName("subscriptions_ammount") var subscriptionsAmmount: String
)
