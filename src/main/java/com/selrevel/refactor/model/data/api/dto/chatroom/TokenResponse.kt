/*
 * Reads the chat room token from the JSON key chat_room_token, empty if absent.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResponse(
    @SerializedName("chat_room_token")
    val chatRoomToken: String = ""
)
