/*
 * Holds inbox state and runs each repository call in viewModelScope, returning its Job, so the
 * work stops when the ViewModel is cleared. Conversation paging carries a cursor between calls,
 * request loading publishes a count through requestCount, and the id sets are reloaded from the
 * database.
 */
package com.selrevel.chat.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.inbox.SearchQueryObserver
import app.chat.model.ConversationItem
import app.chat.usecase.ChatRepositoryActions
import app.chat.usecase.SubscribersUseCase
import app.chat.usecase.SubscriptionsUseCase
import com.selrevel.chat.model.ConversationListingModel
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch

class ChatInboxViewModel(
    val chatUseCase: ChatRepositoryActions,
    val subscribersUseCase: SubscribersUseCase,
    val subscriptionsUseCase: SubscriptionsUseCase
) : ViewModel() {

    /**
     * Not assigned in this class; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var conversations: LiveData<List<ConversationItem>>

    /** The conversations matching the search query, set by SearchQueryObserver. */
    lateinit var filteredList: LiveData<List<ConversationItem>>

    /**
     * Null until the first-page load finishes; calling getConversationsNextPage earlier sends
     * null, the same as the first page.
     */
    var nextCursor: String? = null
    var searchQuery: MutableLiveData<String> = MutableLiveData("")

    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private var page = 1
    /**
     * Neither page nor requestCursor is reassigned here, so every getRequestMessages call sends
     * the same arguments.
     */
    private var requestCursor = ""

    val requestCount: MutableLiveData<Int> = MutableLiveData(0)

    var lastSearchQuery = ""

    var subscriberIds: Set<Int> = mutableSetOf()
    var subscriptionIds: Set<Int> = mutableSetOf()

    init {
        // The LiveData starts with a value, so observeForever hands it to the observer at once.
        searchQuery.observeForever(SearchQueryObserver(this))
    }

    fun getSubscribersFromDb() = viewModelScope.launch {
        // Sequential in one coroutine: subscription ids load only after subscriber ids are set.
        subscriberIds = subscribersUseCase.repository.getSubscribersFromDb()
        subscriptionIds = subscriptionsUseCase.repository.getSubscriptionsFromDb()
    }

    fun deleteConversation(conversationId: String) = viewModelScope.launch {
        chatUseCase.deleteConversation(conversationId)
    }

    fun muteOrUnmuteConversation(conversationId: String, mute: Boolean) = viewModelScope.launch {
        chatUseCase.repository.muteOrUnmuteChat(conversationId, mute)
    }

    // Loads the first page and keeps the cursor for the following one.
    fun getConversationsFromBE() = viewModelScope.launch {
        val conversations = chatUseCase.repository.getUserConversations(null)
        nextCursor = conversations.value
    }

    fun getConversationsNextPage() = viewModelScope.launch {
        val conversations = chatUseCase.repository.getUserConversations(nextCursor)
        nextCursor = conversations.value
    }

    fun getRequestMessages() = viewModelScope.launch {
        val resource = chatUseCase.repository.getRequests(page, requestCursor)
        if (resource.status == ApiResource.Status.SUCCESS) {
            // The cast throws if data is another type, and null data sets requestCount to null.
            val response = resource.data as ConversationListingModel?
            requestCount.value = response?.requestCount
        }
    }
}
