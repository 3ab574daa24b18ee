/*
 * Wraps the one request id in a single-element array for the accept call, then runs the optional
 * callback after that call returns.
 */
package com.selrevel.chat.conversation

import app.chat.model.ConversationBodyAccept

suspend fun ConversationViewModel.acceptSelectedRequests(requestId: String, onAcceptConversation: (() -> Unit)?) {
    val ids = ArrayList<String>()
    ids.add(requestId)
    chatUseCase.acceptSelectedRequests(ConversationBodyAccept(ids = ids.toTypedArray()))
    onAcceptConversation?.invoke()
}
