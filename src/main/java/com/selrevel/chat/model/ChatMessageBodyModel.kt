/*
 * Gson body for sending a chat message. Its type is meant to hold one of the TYPE_ constants, and
 * replyToId is written under the message_id key.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class ChatMessageBodyModel(
    @SerializedName("message_type")
    var type: String = "",
    @SerializedName("message_text")
    var text: String  = "",
    @SerializedName("message_id")
    var replyToId: String? = null
) {
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_AUDIO = "audio"
        const val TYPE_PHOTO = "photo"
        const val TYPE_VIDEO = "video"
    }
}
