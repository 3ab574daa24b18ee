package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Neither field has a default, so both data and relationships must be supplied.
 */
@Keep
data class ChatroomMessageBodyResponse(
    @field:b("data") var data: ChatroomMessageResponse,
    @field:b("relationships") var relationships: ChatroomMessageRelationshipsResponse
)
