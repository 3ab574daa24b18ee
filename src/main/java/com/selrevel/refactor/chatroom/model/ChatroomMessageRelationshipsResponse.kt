/*
 * Wraps the single user object found under the JSON key user.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomMessageRelationshipsResponse(
        @SerializedName("user")
        val user: ChatroomUsersResponse
)
