/*
 * Loads paged user suggestions for starting a chat, marks the users already in selectedUsers, and
 * creates or updates conversations through the chat use case. getSuggestions clears the list and
 * paging cursor, then collects the first page on the IO dispatcher. getMoreSuggestions appends the
 * next page using the nextPageId stored by the previous response. Both loaders read the shared
 * search query, filter, cursor and list, and report progress through the isLoading, isEmpty and
 * loadFinished LiveData. The init block starts the first load as soon as the view model is built.
 */
package com.selrevel.chat.newmessage

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatIdsEmptyModel
import app.chat.usecase.ChatRepositoryActions
import app.gallery.model2.Topic
import com.selrevel.chat.model.ConversationModel
import com.selrevel.networking.model.ApiResource.Status.SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewMessageViewModel(val chatUseCase: ChatRepositoryActions) : ViewModel() {

    // Suggestions

    private var suggestionsJob: Job? = null

    fun getSuggestions() {
        // An active earlier load is cancelled before paging state is reset, so an older search
        // does not keep appending into the new list.
        suggestionsJob?.run { if (isActive) {
            cancel()
            isEmpty.value = false
        } }
        // An empty cursor asks getUsers for the first page.
        nextPageId = ""
        suggestions = mutableListOf()
        loadFinished.value = true
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            // Only the first call loads at once. Later calls wait 1.5 s, so rapid successive calls
            // cancel one another during the delay, and only the last one reaches the network.
            when (firstLoad) {
                true -> delay(timeMillis = 0L)
                else -> delay(timeMillis = 1500L)
            }
            firstLoad = false
            getSuggestionsFlow()
                .onStart { isLoading.postValue(true)
                    isEmpty.postValue(false) }
                .map { it.withSelection() }
                .onCompletion {
                    isLoading.postValue(false)
                    loadFinished.postValue(true)
                    // onCompletion also runs after a failure or cancellation, so isEmpty reflects
                    // whatever was collected by then.
                    isEmpty.postValue(suggestions.isEmpty())
                }.collect {
                    // Added on the main thread, where getMoreSuggestions and the screen use the list.
                    withContext(Dispatchers.Main) { suggestions.add(it) }
                }
        }
    }

    private fun getSuggestionsFlow(): Flow<Topic> = flow {
        // Only a SUCCESS response emits topics. Any other status gives a flow that completes
        // empty.
        chatUseCase.getUsers(searchQuery, searchFilter, nextPageId.orEmpty()).run {
            when (status) {
                SUCCESS -> {
                    // A missing relationships block counts as 0 invitations left.
                    relationshipCount = data?.relationships?.invitationsLeft ?: 0
                    // A response without a next page stores null here. The next call's orEmpty
                    // turns null into "", which requests the first page again.
                    nextPageId = data?.nextPageId
                    data?.data?.forEach { emit(it) }
                }
                else -> {}
            }
        }
    }

    var relationshipCount: Int = 0
    var nextPageId: String? = null
    // Java reads the list as getSuggestionsList: getSuggestions is the loading call above.
    @get:JvmName("getSuggestionsList")
    var suggestions: MutableList<Topic> = mutableListOf()

    /**
     * getSuggestions sets this synchronously when it starts and posts it again when collection
     * ends.
     */
    internal val loadFinished = MutableLiveData<Boolean>()

    // Copies the topic, marking it selected when its id is among the selected users
    private fun Topic.withSelection() = Topic(
        id = id,
        name = name,
        displayName = displayName,
        image = image,
        badge = badge,
        isSelected = selectedUsers.map { selected -> selected.id }.contains(id),
    )

    fun getMoreSuggestions() {
        // viewModelScope runs on the main dispatcher, so LiveData is set directly and the list is
        // touched on the same thread as in getSuggestions.
        viewModelScope.launch {
            getMoreSuggestionsFlow()
                .onStart { isLoading.value = true }
                .onCompletion {
                    isLoading.value = false
                    loadFinished.value = true
                }
                .map { it.withSelection() }
                .collect {
                    // The check uses Topic equality, so a topic returned again on a later page is
                    // not added twice.
                    if (!suggestions.contains(it)) suggestions.add(it)
                }
        }
    }

    private fun getMoreSuggestionsFlow(): Flow<Topic> {
        Log.i("asdf", "getMoreSuggestionsFlow starting")
        return flow {
            chatUseCase.getUsers(searchQuery, searchFilter, nextPageId.orEmpty())
                .also { Log.i("asdf", "getMoreSuggestionsFlow response: ${it.data?.nextPageId}") }.run {
                    when (status) {
                        SUCCESS -> {
                            nextPageId = data?.nextPageId
                            data?.data?.forEach { emit(it) }
                        }
                        else -> {}
                    }
                }
        }
    }

    // Search

    var searchQuery: String = ""

    var searchFilter: String = ""

    var isLoading = MutableLiveData<Boolean>()

    // Selection

    internal var selectedUsers: MutableList<Topic> = mutableListOf()

    // Create Conversation

    fun createConversationFromDv(firstUserId: Int, secondUserId: Int, onCreated: ((String) -> Unit)?) {
        viewModelScope.launch {
            // onCreated receives the new conversation id only on success with non-null data. Other
            // statuses end silently.
            chatUseCase.createEmptyConversation(body = ChatIdsEmptyModel(arrayOf(firstUserId, secondUserId))).run {
                when (status) {
                    SUCCESS -> data?.let { onCreated?.invoke(it.data.id) }
                    else -> {}
                }
            }
        }
    }

    fun createConversationFlow(userIds: Array<Int>): Flow<ConversationModel> = flow {
        chatUseCase.createEmptyConversation(body = ChatIdsEmptyModel(userIds)).run {
            when (status) {
                // With null data, return@run leaves without emitting, so the collector sees an
                // empty flow.
                SUCCESS -> emit(data ?: return@run)
                else -> {}
            }
        }
    }

    fun createConversationByUserId(userIds: Array<Int>): Flow<ConversationModel> = flow {
        chatUseCase.createEmptyConversation(body = ChatIdsEmptyModel(userIds)).run {
            when (status) {
                SUCCESS -> emit(data ?: return@run)
                else -> {}
            }
        }
    }

    // Update Conversation

    fun updateConversationFlow(userIds: Array<Int>): Flow<ConversationModel> = flow {
        // The current searchFilter is passed as the first argument to updateGroupConversation.
        chatUseCase.repository.updateGroupConversation(searchFilter, ChatIdsEmptyModel(userIds)).run {
            when (status) {
                SUCCESS -> emit(data ?: return@run)
                else -> {}
            }
        }
    }

    /**
     * Starts false, so the screen does not show an empty state before the first load finishes.
     */
    val isEmpty = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Lets the first getSuggestions call skip its delay.
     */
    private var firstLoad: Boolean = true

    init {
        getSuggestions()
    }
}
