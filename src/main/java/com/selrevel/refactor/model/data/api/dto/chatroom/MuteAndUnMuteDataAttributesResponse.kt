package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * userId stays -1 when absent; muted is read from the muted key.
 */
@Keep
data class MuteAndUnMuteDataAttributesResponse(
    @SerializedName("user_id") val userId: Int = -1,
    @SerializedName("role") val role: String = "",
    @SerializedName("muted") val muted: Boolean = false
)
