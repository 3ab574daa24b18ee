/*
 * Gson model for an ended livestream: id, user id and close reason, defaulting to 0, 0 and empty.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LivestreamEndedModel(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("user_id")
    var userId: Int = 0,
    @SerializedName("close_reason")
    var closeReason: String = "",
)
