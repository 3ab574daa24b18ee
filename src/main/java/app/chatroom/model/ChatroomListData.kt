/*
 * Mutable summary of a message list: its id range, size, and whether the maxId message is the
 * user's own.
 */
package app.chatroom.model

data class ChatroomListData(
    var minId: Int? = null,
    var maxId: Int? = null,
    var size: Int = 0,
    var maxIdIsOwnMessage: Boolean? = null,
)
