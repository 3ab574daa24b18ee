/*
 * Uploads a recorded audio file to a conversation as one multipart part typed audio/mp4, with the
 * file's full path as its file name.
 */
package com.selrevel.chat.conversation

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the recorded file as the "message_file" part.
 */
suspend fun ConversationViewModel.sendAudioMessage(conversationId: String, audioMessage: File) {
    chatUseCase.repository.sendAudioInConversation(
        conversationId,
        MultipartBody.Part.createFormData("message_file", audioMessage.path, audioMessage.asRequestBody("audio/mp4".toMediaTypeOrNull())))
}
