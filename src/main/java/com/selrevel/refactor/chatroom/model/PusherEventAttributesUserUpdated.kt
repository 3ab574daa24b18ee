/*
 * Attributes of a user-updated event: user id, role and muted flag, defaulting to 0, "" and false.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PusherEventAttributesUserUpdated(
    @SerializedName("user_id") val userId :Int = 0,

    @SerializedName("role") val role :String = "",

    @SerializedName("muted") val muted : Boolean = false,
)
