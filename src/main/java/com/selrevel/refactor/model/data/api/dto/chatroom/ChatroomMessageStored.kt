/*
 * Stored form of a chat message; isMyOwnMessage has no default, so every constructor call must
 * pass it.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

data class ChatroomMessageStored(
    var body: String = "",
    var userId: Int = 0,
    var username: String = "",
    var avatar: String = "",
    var messageId: String = "",
    var timestamp: Long = 0L,
    var isMyOwnMessage: Boolean
)
