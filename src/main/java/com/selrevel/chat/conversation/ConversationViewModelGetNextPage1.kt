/*
 * Loads the page after nextPageId, posts it to the caller's LiveData and moves the cursor to the
 * new nextId, which becomes null when the response has none. Errors go to historyLiveData, with a
 * 404 posted as "Not Found".
 */
package com.selrevel.chat.conversation

import androidx.lifecycle.MutableLiveData
import com.selrevel.chat.model.SingleConversationModel

suspend fun ConversationViewModel.getNextPage(nextPageLiveData: MutableLiveData<SingleConversationModel>) {
    val result = chatUseCase.repository.getUserConversationHistory(conversationId, nextPageId)
    // status ordinal: 0 = success, 1 = error
    when (result.status.ordinal) {
        0 -> {
            nextPageLiveData.postValue(result.data)
            nextPageId = result.data?.nextId
        }
        1 -> {
            if (result.code != 404) {
                 historyLiveData.postValue(result.message)
            } else {
                historyLiveData.postValue("Not Found")
            }
        }
    }
}
