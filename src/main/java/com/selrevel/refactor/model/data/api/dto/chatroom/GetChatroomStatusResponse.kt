/*
 * Gson-mapped chatroom status: the room id, its status string, and a nested user token and status,
 * all empty by default.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetChatroomStatusResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("status") val chatroomStatus: String = "",
    @SerializedName("user") var user: ChatroomUsersResponse = ChatroomUsersResponse()
)
