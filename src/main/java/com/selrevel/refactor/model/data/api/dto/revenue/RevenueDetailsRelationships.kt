/*
 * Carries the total balance sent with a page of revenue entries.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenueDetailsRelationships (
        @SerializedName("total_balance")  val totalBalance: Double
)
