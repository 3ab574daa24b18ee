/*
 * Turns hashtag and user suggestion lookups into one observable view state. Each call launches a
 * coroutine in the view model's scope, waits for its fetcher, then maps the result status: a
 * non-empty list becomes a loaded state, an empty list becomes Empty, and an error becomes Error.
 * Both lookups write the same state holder, so whichever coroutine finishes last sets what
 * observers see.
 */
package com.selrevel.utils.suggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion
import com.selrevel.datasource.api.data.suggestions.HashtagSuggestionsResponse
import com.selrevel.datasource.api.data.suggestions.UserSuggestion
import com.selrevel.datasource.api.data.suggestions.UserSuggestionResponse
import com.selrevel.networking.model.ApiResource
import app.suggestions.data.HashtagSuggestionsFetcher
import app.suggestions.data.UserSuggestionsFetcher
import kotlinx.coroutines.launch

class SuggestionViewModel(
    private val getHashTagsUseCase: HashtagSuggestionsFetcher,
    private val getUsersUseCase: UserSuggestionsFetcher
) : ViewModel() {
    /**
     * Only this class writes the state; outside code reads it through the read-only state
     * property.
     */
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    sealed class ViewState {
        class HashtagsLoaded(val hashtags: List<HashtagSuggestion>) : ViewState()
        class UsersLoaded(val users: List<UserSuggestion>) : ViewState()
        object Error : ViewState()
        object Empty : ViewState()
    }

    fun getHashtags(query: String, page: Int) =
        viewModelScope.launch {
            val response = getHashTagsUseCase.loadHashtags(query, page)

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    (response.data as HashtagSuggestionsResponse.Success?)?.let {
                        if (it.data.isNotEmpty()) {
                            // Setting value directly works here because viewModelScope runs on the
                            // main thread.
                            mutableState.value = ViewState.HashtagsLoaded(it.data)
                        } else {
                            mutableState.value = ViewState.Empty
                        }
                    }
                }

                // Any status other than SUCCESS or ERROR leaves the current state as it was.
                ApiResource.Status.ERROR -> mutableState.value = ViewState.Error
                else -> {}
            }
        }

    /**
     * Returns the launched Job, so a caller can cancel a lookup that is still running.
     */
    fun getUsers(query: String, page: Int) =
        viewModelScope.launch {
            val response = getUsersUseCase.loadUsers(query, page)

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    (response.data as UserSuggestionResponse.Success?)?.let {
                        if (it.data.isNotEmpty()) {
                            mutableState.value = ViewState.UsersLoaded(it.data)
                        } else {
                            mutableState.value = ViewState.Empty
                        }
                    }
                }

                ApiResource.Status.ERROR -> mutableState.value = ViewState.Error
                else -> {}
            }
        }
}
