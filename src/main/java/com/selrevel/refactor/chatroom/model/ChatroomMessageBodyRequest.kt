package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * The text is mutable and empty by default, so it can be filled in after construction.
 */
@Keep
data class ChatroomMessageBodyRequest(
    @field:b("text") var text: String = ""
)
