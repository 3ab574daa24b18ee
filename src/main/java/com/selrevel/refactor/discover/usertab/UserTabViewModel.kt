/*
 * Keeps the paging state for the user tab. getUsers waits three seconds, resets to page 1 and
 * remembers the filter; loadNextPage reuses that filter with the next page number. Results go into
 * the LiveData each caller passes in, while loading and empty are shared flags for the layout.
 */
package com.selrevel.refactor.discover.usertab

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import app.suggestions.data.UserSuggestionsFetcher
import com.selrevel.datasource.api.data.suggestions.UserSuggestion
import com.selrevel.datasource.api.data.suggestions.UserSuggestionResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class UserTabViewModel(
    private val getUsersUseCase: UserSuggestionsFetcher,

) : BaseViewModel() {

    /**
     * Assigned by the fragment so a newer query can cancel one still waiting.
     */
    var fetchJob: Job? = null
    var currentFilter = ""
    var currentPage = 1

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val empty: MutableLiveData<Boolean> = MutableLiveData(false)

    suspend fun getUsers(filter: String, data: MutableLiveData<List<UserSuggestion>> ) {
        // fixed delay before the first page is requested
        delay(3000)
        // Reached only if the delay was not cancelled, so a dropped query never changes
        // currentPage or currentFilter.
        currentPage = 1
        currentFilter = filter
        val result = getUsersUseCase.loadUsers(filter, currentPage)
        // A null response data becomes an empty list, so empty is then posted as true.
        val userSuggestionResponse = result.data as UserSuggestionResponse.Success?
        val users = userSuggestionResponse?.data ?: ArrayList()
        // setValue needs the main thread, which viewModelScope uses by default.
        data.setValue(users)
        empty.postValue(data.value?.isEmpty() ?: true)
        loading.postValue(false)
    }



    suspend fun loadNextPage( data: MutableLiveData<List<UserSuggestion>>) {
        // Incremented before the request: after getUsers loads page 1, the first call here asks
        // for page 2.
        currentPage++
        val result = getUsersUseCase.loadUsers(currentFilter, currentPage)
        val userSuggestionResponse = result.data as UserSuggestionResponse.Success?
        val users = userSuggestionResponse?.data ?: ArrayList()
        data.setValue(users)
        loading.postValue(false)
    }
}
