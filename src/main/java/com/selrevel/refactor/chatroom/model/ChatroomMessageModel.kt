package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * id is the only field without a default. isMyOwnMessage and messageAction are var yet take part
 * in equals and hashCode, so changing them changes equality.
 */
@Keep
data class ChatroomMessageModel(
        @b("id")
        val id: Int,

        @b("uuid")
        val uuid: String = "",

        @b("user_id")
        val userId: Int = 0,

        @b("loves_count")
        val lovesCount: Int = 0,

        @b("sent_loves")
        val sentLoves: Int = 0,

        @b("created_at")
        val created: String = "",

        @b("updated_at")
        val updated: String? = null,

        @b("deleted_at")
        val deleted: String? = null,

        @b("type")
        val type: String = "",

        @b("text")
        val text: String? = null,

        @b("media_url")
        val mediaUrl: String? = null,

        @b("isMyOwnMessage")
        var isMyOwnMessage: Boolean = false,

        @b("messageAction")
        var messageAction: String = ""
)
