/*
 * Sealed hierarchy of chat message shapes; TextMessage is its only subtype, with every field
 * mutable and defaulted.
 */
package app.chatroom.model

sealed class ChatMessage {
    data class TextMessage(
        var type: Int = 0,
        var body: String = "",
        var userId: Int = 0,
        var username: String = "",
        var avatar: String = "",
        var timestamp: Long = 0L,
        var messageId: String = "",
        var isMyOwnMessage: Boolean = false
    ) : ChatMessage()
}
