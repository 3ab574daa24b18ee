/*
 * Sends a text message, as a reply when isReplyingLiveData is true, then posts the result to the
 * caller's LiveData or the error text to historyLiveData.
 */
package com.selrevel.chat.conversation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.chat.model.ChatMessageBodyModel
import com.selrevel.chat.model.TextMessageModel

suspend fun ConversationViewModel.sendTextMessage(
    conversationId: String,
    message: String,
    textMessageLiveData: MutableLiveData<TextMessageModel>
) {

    val result =
        if (isReplyingLiveData.value == true) {
            Log.d("okhttp", "REPLY TRUE")
            // Reply mode needs replyMessageLiveData to hold a message; a null value throws here.
            val replyId = replyMessageLiveData.value!!.id
            chatUseCase.repository.sendTextReplyMessage(
                conversationId,
                ChatMessageBodyModel(type = "text", text = message, replyToId = replyId)
            )
        } else {
            Log.d("okhttp", "REPLY FALSE")
            chatUseCase.repository.sendTextMessage(
                conversationId,
                ChatMessageBodyModel(type = "text", text = message)
            )
        }

    // status ordinal: 0 = success, 1 = error
    when (result.status.ordinal) {
        0 -> {
            textMessageLiveData.postValue(result.data)
        }
        1 -> {
            historyLiveData.postValue(result.message)
        }
        else -> {
            return
        }
    }
    isSending = false
    // Uses setValue, which LiveData allows only on the main thread; other statuses return before
    // both resets, leaving isSending unchanged.
    isReplyingLiveData.value = false
}
