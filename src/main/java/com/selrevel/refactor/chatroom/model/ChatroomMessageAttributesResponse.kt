package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

@Keep
data class ChatroomMessageAttributesResponse(
    @field:b("user_id") val userId: Int = 0,
    @field:b("text") val text: String? = null,
    @field:b("mediaUrl") val mediaUrl: String? = null,
    @field:b("created_at") val created: String = "",
    @field:b("updated_at") val updated: String? = null,
    @field:b("deleted_at") val deleted: String? = null,
    @field:b("loves_count") val lovesCount: Int = 0,
    @field:b("sent_loves") val sentLoves: Int = 0
)
