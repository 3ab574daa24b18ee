/*
 * Models one page of revenue entries: the list of entries, a next-page id kept as a string, and
 * the relationships block that holds the total balance.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenueDetailsResponse (
        @SerializedName("data")  val data: ArrayList<RevenueDetailsData>,
        @SerializedName("next_page_id")  val nextPageId: String,
        @SerializedName("relationships")  val relationships: RevenueDetailsRelationships
)
