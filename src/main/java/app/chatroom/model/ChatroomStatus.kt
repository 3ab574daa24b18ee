/*
 * Five singleton chat room states, so a when over them needs no else branch.
 */
package app.chatroom.model

sealed class ChatroomStatus {
    object Open : ChatroomStatus()
    object Closed : ChatroomStatus()
    object Pending : ChatroomStatus()
    object Archived : ChatroomStatus()
    object Locked : ChatroomStatus()
}
