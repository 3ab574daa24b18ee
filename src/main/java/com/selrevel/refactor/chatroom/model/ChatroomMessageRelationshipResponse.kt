package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * mutedIds can still be null despite its empty default, so check before use.
 */
@Keep
data class ChatroomMessageRelationshipResponse(
        @b("users")
        val users: List<ChatroomUsersResponse> = listOf(),

        @b("muted_ids")
        val mutedIds: List<Int>? = listOf()
)
