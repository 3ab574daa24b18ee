/*
 * Gson reads the top-level revenue record here; attributes is its only mutable property.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName
data class RevenueData(
	@SerializedName("type") val type: String,
	@SerializedName("id") val id: Int,
	@SerializedName("attributes") var attributes: RevenueAttributes
)
