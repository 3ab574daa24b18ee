/*
 * Keeps the chat requests shown on screen, along with the ids the user has picked, and loads them
 * page by page from the repository. getRequestFlow fetches one page using page and the nextPageId
 * cursor and emits each item. getRequest maps those items and replaces requests, while
 * getMoreRequest appends to it. Accept and delete send selectedRequestIds to the repository, then
 * drop the matching items locally and clear the ids. Every change ends by setting requestsUpdated
 * to true so observers re-read requests.
 */
package com.selrevel.chat.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ConversationBodyAccept
import app.chat.model.ConversationBodyDelete
import app.chat.model.ConversationItem
import app.chat.model.RequestItem
import app.chat.usecase.ChatRepositoryActions
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChatRequestViewModel(
    val chatUseCase: ChatRepositoryActions
) : ViewModel() {

    /**
     * getRequest and deleteAllRequests swap in a new list instance, so a reference held from
     * before a reload goes stale.
     */
    var requests = mutableListOf<RequestItem>()
    var requestsUpdated = MutableLiveData<Boolean>()
    /**
     * Starts at false so the non-null assertion in toggleSelectAll holds; mapToRequest also reads
     * it for newly loaded items.
     */
    var allSelected = MutableLiveData<Boolean>().apply { value = false }
    val selectedRequestIds = mutableListOf<String>()

    var isLoading = MutableLiveData<Boolean>()
    /**
     * Only getRequest resets this to empty, and only a non-empty successful page moves it forward.
     */
    var nextPageId: String? = ""
    var page = 1

    /**
     * Does nothing when the list is empty. True only turns on selection mode, while false also
     * unchecks every item and empties selectedRequestIds.
     */
    fun setAllSelected(allSelected: Boolean) {
        if (requests.isNotEmpty()) {
            if (allSelected) {
                requests.forEach { it.selectionMode = true }
            } else {
                requests.forEach {
                    it.selectionMode = false
                    it.selected = false
                    selectedRequestIds.clear()
                }
            }

            requestsUpdated.value = true
        }
    }

    fun toggleSelectAll() {
        allSelected.value = !allSelected.value!!
    }

    fun acceptSelectedRequests(onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            chatUseCase.acceptSelectedRequests(
                ConversationBodyAccept(
                    ids = selectedRequestIds.toTypedArray()
                )
            )
            // The local list changes only after the suspend call returns, so the items stay
            // visible while it is in flight.
            removeSelectedRequests()
            // Cleared after removal because removeSelectedRequests matches items against these
            // ids.
            selectedRequestIds.clear()
            onComplete?.invoke()
        }
    }

    fun deleteRequest(onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            chatUseCase.repository.deleteSelectedRequests(
                ConversationBodyDelete(
                    ids = selectedRequestIds.toTypedArray()
                )
            )
            // Same order as in accept: remove by id first, then clear the ids.
            removeSelectedRequests()
            selectedRequestIds.clear()
            onComplete?.invoke()
        }
    }

    fun deleteAllRequests() {
        viewModelScope.launch {
            chatUseCase.repository.deleteAllRequests()
            // Replaced with a new list instead of cleared, then observers are told to re-read it.
            requests = mutableListOf()
            selectedRequestIds.clear()
            requestsUpdated.value = true
        }
    }

    /**
     * Matches are gathered first and removed in one removeAll, so the list is not changed while it
     * is iterated. For example, with items a, b and c and ids [b], the list ends up as a and c.
     */
    private fun removeSelectedRequests() {
        val toBeRemoved = mutableListOf<RequestItem>()
        requests.forEach {
            if (selectedRequestIds.contains(it.id)) toBeRemoved.add(it)
        }
        requests.removeAll(toBeRemoved)
        requestsUpdated.value = true
    }

    fun getRequest() {
        nextPageId = ""
        viewModelScope.launch {
            // This local buffer shadows the property and is swapped in whole when the flow
            // completes, so the old list stays shown until the page is done.
            val requests = mutableListOf<RequestItem>()
            getRequestFlow()
                .onStart { isLoading.value = true }
                .onCompletion {
                    isLoading.value = false
                    // This runs even if nothing was emitted, which leaves an empty list.
                    this@ChatRequestViewModel.requests = requests
                    requestsUpdated.value = true
                }
                .map { it.mapToRequest() }
                .collect { requests.add(it) }
        }
    }

    fun getMoreRequest() {
        viewModelScope.launch {
            // Adds to the current list and skips items that equal ones already there.
            getRequestFlow()
                .onStart { isLoading.value = true }
                .onCompletion {
                    isLoading.value = false
                    requestsUpdated.value = true
                }
                .map { it.mapToRequest() }
                .collect { item ->
                    if (!requests.contains(item)) requests.add(item)
                }
        }
    }

    // Emits the requests of one page and keeps the cursor for the next page
    private fun getRequestFlow(): Flow<ConversationItem> {
        return flow {
            val result = chatUseCase.repository.getRequests(page, nextPageId.orEmpty())
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    result.data?.data?.let {
                        // An empty or failed page emits nothing and leaves nextPageId unchanged.
                        if (it.isNotEmpty()) {
                            nextPageId = result.data?.nextId
                            it.forEach { item -> emit(item) }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Arguments are positional. A null badge becomes "", and the eighth argument follows
     * allSelected, falling back to false.
     */
    private fun ConversationItem.mapToRequest(): RequestItem {
        return RequestItem(
            id, attributes.title, attributes.photos, attributes.text,
            attributes.updated, attributes.badge ?: "", false, allSelected.value ?: false,
            this.type, attributes.usersIds.toList(), attributes.accepted
        )
    }
}
