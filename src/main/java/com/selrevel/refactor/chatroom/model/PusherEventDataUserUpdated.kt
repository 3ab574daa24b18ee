/*
 * Wraps a user-updated event's type, id and attributes; unlike the chatroom information data, the
 * id here is an Int.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PusherEventDataUserUpdated(
    @SerializedName("type") val type :String = "",

    @SerializedName("id")val id : Int = 0,

    @SerializedName("attributes")val attributes: PusherEventAttributesUserUpdated = PusherEventAttributesUserUpdated()
)
