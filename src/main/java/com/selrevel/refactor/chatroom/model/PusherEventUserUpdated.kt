/*
 * Outer user-updated event, whose whole payload sits under the JSON key "message".
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PusherEventUserUpdated(
    @SerializedName("message") val message :PusherEventDataUserUpdated = PusherEventDataUserUpdated()
)
