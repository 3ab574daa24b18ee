/*
 * Gson reads one subscription record here: a type string, a numeric id and the nested attributes
 * object.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.google.gson.annotations.SerializedName
data class UserSubscriptionResponse(
	@SerializedName("type")
	var type: String,
	@SerializedName("id")
	var id: Int,
	@SerializedName("attributes")
	var attributes: UserSubscriptionAttributes
)
