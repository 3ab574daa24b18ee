/*
 * Envelope for one message, with type, uuid and id at the top level and the message body nested
 * under attributes, which has no default.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomMessageResponse(
        @SerializedName("type")
        val type: String = "",

        @SerializedName("uuid")
        val uuid: String = "",

        @SerializedName("id")
        val id: Int = -1,

        @SerializedName("attributes")
        val attributes: ChatroomMessageAttributesResponse
)
