package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * badge is typed Any?, so callers must check its type before use.
 */
@Keep
data class ChatroomUsersResponse(
        @b("id")
        val id: Int = 0,

        @b("name")
        val name: String = "",

        @b("display_name")
        val displayName: String = "",

        @b("image")
        val image: String = "",

        @b("badge")
        val badge: Any? = null
)
