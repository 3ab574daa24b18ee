/*
 * Removes user actions through the chatroom use case for the Closed status string.
 */
package com.selrevel.refactor.ixnenor

import app.chat.listeners.JsonParser
import app.chatroom.model.ChatroomStatus

suspend fun LantaRenService.checkRoomClosed() {
    getChatroomUseCase().removeUserActions(JsonParser.toStatusString(ChatroomStatus.Closed))
}
