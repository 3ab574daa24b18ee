/*
 * Gson wrapper exposing the revenue share content under the "data" key.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

class RevenueShareContentResponse(
    @SerializedName("data")
    val data: RevenueShareContent
)
