package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * id falls back to -1; attributes has no default and must be given.
 */
@Keep
data class ChatroomMessageResponse(
        @b("type")
        val type: String = "",

        @b("uuid")
        val uuid: String = "",

        @b("id")
        val id: Int = -1,

        @b("attributes")
        val attributes: ChatroomMessageAttributesResponse
)
