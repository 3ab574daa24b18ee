/*
 * Holds one payout entry's fields: its creation time as text and its amount as a Double.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenuePayoutDetailsAttributes (
        @SerializedName("created_at")  val createdAt: String,
        @SerializedName("ammount")  val ammount: Double
)
