/*
 * Receives the actions chatroom message rows report: avatar, row and love taps plus long presses,
 * with the love actions also getting the row position.
 */
package app.chatroom.message

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel

interface MessageCallbacks {
    fun onAvatarClick(message: ChatroomMessageComposedModel)
    fun onLoveClick(message: ChatroomMessageComposedModel, position: Int)
    fun onMessageDelete(message: ChatroomMessageComposedModel)
    fun onMessageLongClick(message: ChatroomMessageComposedModel, position: Int)
    fun onMessageClick(message: ChatroomMessageComposedModel)
}
