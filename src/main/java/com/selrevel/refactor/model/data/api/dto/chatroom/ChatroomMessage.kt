/*
 * Chat message with mutable fields that can be turned into either a record for storage or a
 * TextMessage event.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import app.chatroom.model.ChatMessage.TextMessage

data class ChatroomMessage(
    var type: Int = 0,
    var username: String = "",
    var userId: Int = 0,
    var body: String = "",
    var avatar: String = "",
    var timestamp: Long = 0L,
    var messageId: String = ""
) {
    /**
     * Always sets isMyOwnMessage to false and leaves out the message type.
     */
    fun toChatroomMessageStored(): ChatroomMessageStored =
        ChatroomMessageStored(body, userId, username, avatar, messageId, timestamp, false)

    fun toCrPostEvent(): TextMessage =
        TextMessage(type, body, userId, username, avatar, timestamp, messageId)
}
