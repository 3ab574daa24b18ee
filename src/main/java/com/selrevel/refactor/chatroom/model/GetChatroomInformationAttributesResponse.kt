package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Defaults give an unmuted chatroom with an empty channel.
 */
@Keep
data class GetChatroomInformationAttributesResponse(
        @b("muted")
        val muted: Boolean = false,

        @b("channel")
        val channel: String = ""
)
