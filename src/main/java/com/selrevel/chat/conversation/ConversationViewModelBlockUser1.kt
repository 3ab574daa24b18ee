/*
 * Blocks a user through the repository, then runs the optional callback.
 */
package com.selrevel.chat.conversation

suspend fun ConversationViewModel.blockUser(userId: Int, reason: String, onBlockUser: (() -> Unit)?) {
    chatUseCase.repository.blockUser(userId, reason)
    onBlockUser?.invoke()
}
