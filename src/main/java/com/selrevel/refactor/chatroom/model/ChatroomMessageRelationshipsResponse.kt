package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * user has no default, so every instance must supply one.
 */
@Keep
data class ChatroomMessageRelationshipsResponse(
        @b("user")
        val user: ChatroomUsersResponse
)
