/*
 * Chat room settings read from the attributes object: a muted flag that defaults to false, and a
 * channel string.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetChatroomInformationAttributesResponse(
        @SerializedName("muted")
        val muted: Boolean = false,

        @SerializedName("channel")
        val channel: String = ""
)
