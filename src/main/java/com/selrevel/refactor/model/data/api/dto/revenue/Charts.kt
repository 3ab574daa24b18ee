/*
 * Plain enum with two chart constants and no serialization annotations.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

enum class Charts {
	REVENUE_CHART,
	NO_REVENUE_CHART
}
