/*
 * Holds the state for a searchable, paged list of user suggestions and a capped selection of user
 * ids. Creating the view model starts a first-page fetch. getUserSuggestions replaces the list
 * starting from startPage and resets pageNumber, while getMoreUserSuggestions advances pageNumber
 * and appends to the list. Network calls run on the IO dispatcher and publish results through
 * LiveData. toggleSelection sets LiveData values directly, so it has to be called on the main
 * thread.
 */
package com.selrevel.refactor.usersuggestions

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import com.selrevel.model.MemberItem
import com.selrevel.networking.model.ApiResource.Status
import app.di.AddFriendsViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserSuggestionsViewModel(val useCase: AddFriendsViewModelFactory) : BaseViewModel() {

    /**
     * When true, toggleSelection stops updating isSelectionLimitReached, which keeps whatever
     * value it last had.
     */
    var isUnlimited: Boolean = false

    // Header texts, set by the activity from its resources
    var allAdded: String = ""
    var suggested: String = ""

    var suggestions = MutableLiveData(ArrayList<MemberItem>(arrayListOf()))
    var suggestionsLoaded = MutableLiveData(false)

    var errorMessage = MutableLiveData<String>()

    /**
     * Tracks only the first-page load so that a new call can cancel it; jobs started by
     * getMoreUserSuggestions are not tracked.
     */
    private var suggestionsJob: Job? = null
    var selectedUserIds: MutableList<Int> = mutableListOf()

    val isSelectionLimitReached = MutableLiveData(false)

    // Search and pagination
    var searchQuery = MutableLiveData<String?>()
    /**
     * pageNumber is the last page requested. A reload resets it to startPage, so after a reload
     * the next getMoreUserSuggestions asks for page 2.
     */
    private var pageNumber = 1
    private var startPage = 1

    // Configurable max selections (default 3)
    var maxSelections: Int = 3


    init {
        // A zero delay loads the first page as soon as the view model is created.
        getUserSuggestions(0)
    }

    // Fetch the first page of suggestions after a delay, cancelling any running request
    fun getUserSuggestions(delayTime: Long) {
        // Cancelling stops an older search from overwriting the list a newer one posts. A caller
        // passing a delay gets debouncing, because repeated calls cancel the job while it is still
        // waiting.
        if (suggestionsJob?.isActive == true) {
            suggestionsJob?.cancel()
        }
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            delay(delayTime)
            isLoading.postValue(true)
            // The query is read after the delay ends, so the latest text is used; a null query
            // becomes an empty string.
            val searchTerm = searchQuery.value ?: ""
            val currentPage = startPage
            pageNumber = currentPage
            val response = useCase.getUserSuggestions(searchTerm, currentPage)
            when (response.status) {
                // Loading and empty results only hide the spinner and leave the current list and
                // suggestionsLoaded as they were.
                Status.LOADING, Status.EMPTY -> {
                    isLoading.postValue(false)
                }

                Status.SUCCESS -> {
                    isLoading.postValue(false)
                    // Both lists are expected in the response; a missing one throws here
                    val membersCount = response.data?.data?.members?.size!!
                    val suggestedCount = response.data?.data?.suggested?.size!!
                    val suggestionList = response.data?.data?.suggested.orEmpty()
                    val items = ArrayList<MemberItem>()

                    if (suggestionList.isNotEmpty()) {
                        for (member in suggestionList) {
                            items.add(MemberItem(member = member))
                        }
                    }

                    suggestions.value?.clear()
                    // The posted list replaces the old one entirely, so a reload drops every page
                    // that was appended earlier.
                    suggestions.postValue(items)
                    suggestionsLoaded.postValue(true)
                }

                Status.ERROR -> {
                    isLoading.postValue(false)
                }
            }
        }
    }

    fun getMoreUserSuggestions() {
        viewModelScope.launch(Dispatchers.IO) {
            // The counter advances before the request is made and stays advanced whatever the
            // response is.
            pageNumber++
            val response = useCase.getUserSuggestions(searchQuery.value ?: "", pageNumber)
            when (response.status) {
                Status.SUCCESS -> {
                    // Both lists are expected in the response; a missing one throws here
                    val membersCount = response.data?.data?.members?.size!!
                    val suggestedCount = response.data?.data?.suggested?.size!!
                    val suggestionList = response.data?.data?.suggested.orEmpty()
                    val items = ArrayList<MemberItem>()

                    if (suggestionList.isNotEmpty()) {
                        for (member in suggestionList) {
                            items.add(MemberItem(member = member))
                        }
                    }

                    Log.i("asdf", "getMoreUserSuggestions: ${suggestions.value?.size}")
                    // A new list is built from a copy of the current one and set on the main
                    // thread; for example, 20 shown items plus 10 fetched gives 30.
                    withContext(Dispatchers.Main) {
                        suggestions.value = ArrayList(suggestions.value.orEmpty()).apply { addAll(items) }
                    }
                    suggestionsLoaded.postValue(true)
                }

                else -> {}
            }
        }
    }

    // Follow / Unfollow Methods
    fun followUser(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.followUser(userId)
        }
    }

    fun unfollowUser(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.unfollowUser(userId)
        }
    }

    // Selection Logic
    fun toggleSelection(userId: Int) {
        // Example with maxSelections 3 and ids [4, 7]: toggling 9 adds it and sets the flag to
        // true, and toggling 9 again removes it and sets the flag to false.
        if (selectedUserIds.contains(userId)) {
            selectedUserIds.remove(userId)
        } else {
            selectedUserIds.add(userId)
        }

        if (!isUnlimited) {
            // The flag only reports reaching the cap; nothing here stops a fourth id from being
            // added.
            isSelectionLimitReached.value = selectedUserIds.size >= maxSelections
        }
    }
}
