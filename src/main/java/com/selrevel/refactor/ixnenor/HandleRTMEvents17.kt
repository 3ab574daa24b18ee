/*
 * Removes user actions through the chatroom use case for the Open status string.
 */
package com.selrevel.refactor.ixnenor

import app.chat.listeners.JsonParser
import app.chatroom.model.ChatroomStatus

internal suspend fun LantaRenService.checkRoomOpen() {
    getChatroomUseCase().removeUserActions(JsonParser.toStatusString(ChatroomStatus.Open))
}
