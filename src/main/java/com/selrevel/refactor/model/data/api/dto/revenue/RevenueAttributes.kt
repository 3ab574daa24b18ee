/*
 * Gson reads revenue attributes into nested balance and interaction objects, month and payment
 * lists, and plain strings.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName
/**
 * The JSON key "user" fills username; lastUpdated and nextPayment are the only nullable
 * properties.
 */
data class RevenueAttributes(
	@SerializedName("balance") val balance: RevenueBalance,
	@SerializedName("interactions") val interactions: RevenueInteractions,
	@SerializedName("months") val months: ArrayList<RevenueMonths>,
	@SerializedName("payments") val payments: ArrayList<RevenuePayment>,
	@SerializedName("user") val username: String,
	@SerializedName("last_updated") val lastUpdated: String?,
	@SerializedName("next_payment") val nextPayment: String?
)
