/*
 * Wraps one payout entry with its id and type; its fields sit under "attributes", a var that can
 * be swapped after parsing.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenuePayoutDetailsData (
        @SerializedName("id")  val id: Int,
        @SerializedName("type")  val type: String,
        @SerializedName("attributes") var attributes: RevenuePayoutDetailsAttributes
)
