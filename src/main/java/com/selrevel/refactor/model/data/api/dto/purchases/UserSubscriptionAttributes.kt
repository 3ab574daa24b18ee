/*
 * Gson maps subscription attributes onto these properties; subscriptionEnd stays a raw string and
 * user is the only nullable property.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName
data class UserSubscriptionAttributes(
	@SerializedName("subscription_end")
	var subscriptionEnd: String,
	@SerializedName("is_renewable")
	var isRenewable: Boolean,
	@SerializedName("user")
	var user: User?,
	@SerializedName("product")
	var product: NewPurchaseData
)
