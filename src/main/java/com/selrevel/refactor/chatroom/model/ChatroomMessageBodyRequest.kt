/*
 * Request body for sending a message, written under the JSON key "text".
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomMessageBodyRequest(
    @field:SerializedName("text") var text: String = ""
)
