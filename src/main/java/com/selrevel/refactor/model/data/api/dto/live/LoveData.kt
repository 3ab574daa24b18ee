/*
 * A Gson-mapped record of one user's love counts, sent-love count and revenue.
 */
package com.selrevel.refactor.model.data.api.dto.live

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoveData(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("loves_count")
    val lovesCount: Int,
    @SerializedName("sent_loves")
    val sentLoves: Int,
    @SerializedName("revenue")
    val revenue: Float = 0f,
)
