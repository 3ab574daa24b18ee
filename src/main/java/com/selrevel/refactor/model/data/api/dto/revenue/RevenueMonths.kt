/*
 * Describes one month's revenue as a start date, an end date and an amount, all strings; as a
 * plain class it compares by identity.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

class RevenueMonths (
        @SerializedName("date")  val date: String,
        @SerializedName("end_date")  val end_date: String,
        @SerializedName("ammount")  val ammount: String

)
