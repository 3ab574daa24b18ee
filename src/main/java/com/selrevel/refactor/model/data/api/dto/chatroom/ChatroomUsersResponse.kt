/*
 * Gson-mapped token and status pair, nested as the user field of GetChatroomStatusResponse.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomUsersResponse(
    @SerializedName("token") val token: String = "",
    @SerializedName("status") val status: String = ""
)
