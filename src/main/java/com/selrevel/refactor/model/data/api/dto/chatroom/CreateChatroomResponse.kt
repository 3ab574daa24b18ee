/*
 * Gson-mapped result of creating a chatroom: the new room id and its token, both empty strings by
 * default.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CreateChatroomResponse {

    @SerializedName("chat_room_id")
    val chatroomId: String = ""

    @SerializedName("chat_room_token")
    val chatroomToken: String = ""
}
