/*
 * Marks a conversation read, then loads its first page. On success it fills the shared fields: the
 * channel name, the paging cursor, the last-seen type and currentUserId from the first presence
 * entry. Failures post text to the error LiveData, and a 404 also deletes the conversation.
 */
package com.selrevel.chat.conversation

import androidx.lifecycle.MutableLiveData
import com.selrevel.chat.model.SingleConversationModel

suspend fun ConversationViewModel.getConversationHistory(conversationId: String, historyLiveData: MutableLiveData<SingleConversationModel>) {
    chatUseCase.repository.setChatAsRead(conversationId)
    val result = chatUseCase.repository.getUserConversationHistory(conversationId, null)
    // status ordinal: 0 = success, 1 = error
    when (result.status.ordinal) {
        0 -> {
            historyLiveData.postValue(result.data)
            relationshipsLiveData.postValue(result.data?.relationships?.channelName)
            nextPageId = result.data?.nextId
            lastSeenStatus = result.data?.relationships?.conversation?.type ?: ""
            if (result.data?.relationships?.presence?.isNotEmpty() == true) {
                currentUserId = result.data?.relationships?.presence?.firstOrNull()?.userId ?: 0
            }
        }

        1 -> {
            if (result.code != 404) {
                // The parameter shadows the property of the same name, so this. is needed to reach
                // the String error LiveData.
                this.historyLiveData.postValue(result.message)
            } else {
                this.historyLiveData.postValue("Not Found")

                chatUseCase.deleteConversation(conversationId)
            }
        }
    }
}
