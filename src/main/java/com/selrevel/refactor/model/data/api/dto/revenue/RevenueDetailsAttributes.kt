/*
 * Holds the fields of one revenue entry, which Gson maps from the snake_case JSON keys named in
 * each SerializedName annotation; the amount arrives as a Double, while the creation time stays
 * unparsed text.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenueDetailsAttributes (
        @SerializedName("type_love")  val typeLove: Int,
        @SerializedName("action_number")  val actionNumber: Int,
        @SerializedName("type")  val type: String,
        @SerializedName("user_from_name")  val userFromName: String,
        @SerializedName("created_at")  val createdAt: String,
        @SerializedName("ammount")  val ammount: Double
)
