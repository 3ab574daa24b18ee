/*
 * Records one payment as a date and an amount, both held as strings.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

class RevenuePayment (
        @SerializedName("date")  val date: String,
        @SerializedName("ammount")  val ammount: String
)
