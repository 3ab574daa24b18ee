/*
 * Gson-mapped revenue share item with type, numeric id and attributes; reading attributes before
 * it is set makes lateinit throw.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

class RevenueShareContent {
    @SerializedName("type")
    var type = ""

    @SerializedName("id")
    var id = 0

    @SerializedName("attributes")
    lateinit var attributes: RevenueShareAttributes
}
