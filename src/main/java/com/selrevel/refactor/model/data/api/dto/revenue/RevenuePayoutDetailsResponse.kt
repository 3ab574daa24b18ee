/*
 * One page of payout entries plus a next-page id; unlike the revenue page, it carries no balance
 * block.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenuePayoutDetailsResponse (
        @SerializedName("data")  val data: ArrayList<RevenuePayoutDetailsData>,
        @SerializedName("next_page_id")  val nextPageId: String
)
