/*
 * Carries the users attached to a message together with the muted user ids; mutedIds may be null,
 * but users may not.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomMessageRelationshipResponse(
        @SerializedName("users")
        val users: List<ChatroomUsersResponse> = listOf(),

        @SerializedName("muted_ids")
        val mutedIds: List<Int>? = listOf()
)
