/*
 * Deletes the conversation by the given request id, then runs the optional callback.
 */
package com.selrevel.chat.conversation

suspend fun ConversationViewModel.deleteSelectedRequests(requestId: String, onDeleteConversation: (() -> Unit)?) {
    chatUseCase.deleteConversation(requestId)
    onDeleteConversation?.invoke()
}
