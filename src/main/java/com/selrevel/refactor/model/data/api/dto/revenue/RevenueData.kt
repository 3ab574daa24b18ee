package com.selrevel.refactor.model.data.api.dto.revenue

import t.q.e.q.b

/**
 * Only attributes is var, so it alone can be replaced after creation.
 */
data class RevenueData(
	@b("type") val type: String,
	@b("id") val id: Int,
	@b("attributes") var attributes: RevenueAttributes
)
