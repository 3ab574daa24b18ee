package com.selrevel.refactor.model.data.api.dto.purchases

import com.selrevel.core.models.User
import t.q.e.q.b

/**
 * Only user may be null; subscriptionEnd is unparsed text, so parse it before comparing dates.
 */
data class UserSubscriptionAttributes(
	@b("subscription_end")
	var subscriptionEnd: String,
	@b("is_renewable")
	var isRenewable: Boolean,
	@b("user")
	var user: User?,
	@b("product")
	var product: NewPurchaseData
)
