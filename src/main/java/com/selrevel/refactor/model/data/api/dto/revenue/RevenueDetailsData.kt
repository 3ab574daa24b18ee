/*
 * Wraps one revenue entry with its id and type; the entry's fields sit nested under "attributes",
 * which is a var and can be replaced after parsing.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenueDetailsData (
        @SerializedName("id")  val id: Int,
        @SerializedName("type")  val type: String,
        @SerializedName("attributes") var attributes: RevenueDetailsAttributes
)
