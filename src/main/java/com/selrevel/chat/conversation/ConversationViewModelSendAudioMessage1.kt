package com.selrevel.chat.conversation

import java.io.File

/**
 * Passes the file path and the "message_file" label, not the file contents.
 */
suspend fun ConversationViewModel.sendAudioMessage(conversationId: String, audioMessage: File) {
    chatUseCase.repository.sendAudioInConversation(
        conversationId,
        audioMessage.path, "message_file")
}
