package com.selrevel.refactor.model.data.api.dto.purchases

import t.q.e.q.b

/**
 * id is an Int, so a non-numeric id cannot be held here.
 */
data class UserSubscriptionResponse(
	@b("type")
	var type: String,
	@b("id")
	var id: Int,
	@b("attributes")
	var attributes: UserSubscriptionAttributes
)
