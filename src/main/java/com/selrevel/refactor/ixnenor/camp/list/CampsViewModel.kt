/*
 * Drives a camp list screen by running camp search, camp joining and permission requests as
 * coroutines and reporting each outcome through the single `state` LiveData as a `UiState2` value.
 * `getCamps` keeps one search job at a time and pages through results with the shared `page`
 * counter. A call with `reset` true loads page 1, and later calls with `reset` false append the
 * following pages. Results are published with `postValue`, so they can be set from the IO
 * dispatcher.
 */
package com.selrevel.refactor.ixnenor.camp.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CampFeedUseCase
import app.di.CampJoinUseCase
import app.di.CampsUseCase
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Permissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.PermissionsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCampResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CampsViewModel(
    private val getCampsUseCase: CampsUseCase,
    private val joinCampUseCase: CampJoinUseCase,
    private val getPermissionsUseCase: CampFeedUseCase
) : ViewModel() {
    /**
     * Holds the latest `getCamps` coroutine, so that a reset request can cancel an older search
     * before starting its own.
     */
    private var job: Job? = null
    val state = MutableLiveData<UiState2?>()
    val noResults = MutableLiveData(false)

    /**
     * Next page to request: set to 1 on reset and raised after each first page with camps, or
     * after any successful next page.
     */
    private var page = 1
    val searchInput = MutableLiveData("")

    /**
     * Recomputed whenever `searchInput` changes, for example from "" to "a", which turns it from
     * true to false.
     */
    val isSearchEmpty: LiveData<Boolean> = searchInput.map { it.isEmpty() }

    fun getCamps(
        reset: Boolean = true,
        forceRefresh: Boolean = true,
        isSearch: Boolean = false
    ) {
        if (job != null && reset) {
            job?.cancel()
        }

        job = viewModelScope.launch(Dispatchers.IO) {
            // A null search text ends the job without posting anything.
            val search = searchInput.value ?: return@launch

            // Text of two or fewer characters is skipped unless the call is an explicit search:
            // "ab" returns here, while "abc" goes on to the request.
            if (search.length <= 2 && !isSearch) return@launch

            if (reset) {
                if (forceRefresh) {
                    state.postValue(UiState2.Loading)
                }
                // The counter is reset inside the coroutine, so the request below always asks for
                // page 1.
                page = 1
                noResults.postValue(false)
            }
            val result = getCampsUseCase.getCamps(search, page, null)

            // A missing response also counts as no results, so an ERROR result sets `noResults` to
            // true as well.
            if ((result.data as? CampsResponse)?.camps.isNullOrEmpty()) {
                noResults.postValue(true)
            }

            when (result.status) {
                ApiResource.Status.LOADING, ApiResource.Status.EMPTY -> Unit

                ApiResource.Status.SUCCESS -> {
                    val camps = (result.data as CampsResponse).camps
                    // A next page increments `page` even when it returns no camps, and it never
                    // posts `Empty`. For example, after a reset loads page 1, `page` is 2, and the
                    // next non-reset call fetches page 2 and leaves `page` at 3.
                    if (!reset) {
                        page++
                        state.postValue(UiState2.NextPage(camps))
                    } else {
                        if (camps.isEmpty()) {
                            state.postValue(UiState2.Empty)
                        } else {
                            page++
                            state.postValue(UiState2.Success(camps, searchInput.value.isNullOrEmpty().not()))
                        }
                    }
                }

                ApiResource.Status.ERROR -> {
                    // ERROR results are expected to carry a message.
                    val error = result.message!!

                    // A cancelled request (e.g. replaced by a newer search) is not shown as an error
                    if (!error.contains("was cancelled")) {
                        state.postValue(UiState2.Error(error))
                    }
                }
            }
        }
    }

    /**
     * Runs on the scope's default dispatcher outside `job`, so a later camp search does not cancel
     * it, yet both write the same `state`.
     */
    fun getUserPermissions() {
        viewModelScope.launch {
            state.postValue(UiState2.Loading)

            val result = getPermissionsUseCase.getUserCampPermissions()

            when (result.status) {
                ApiResource.Status.LOADING, ApiResource.Status.EMPTY -> Unit

                ApiResource.Status.SUCCESS -> {
                    state.postValue(
                        (result.data as? PermissionsResponse)?.data?.attributes?.let {
                            UiState2.SuccessGetUserPermissions(it)
                        }
                    )
                }

                ApiResource.Status.ERROR -> {
                    state.postValue(UiState2.Error(result.message!!))
                }
            }
        }
    }

    /**
     * `position` is returned unchanged in the success state, so the caller can update that row.
     */
    fun joinCamp(campId: Int, position: Int) {
        viewModelScope.launch {
            state.postValue(UiState2.Loading)

            val result = joinCampUseCase.joinCamp(campId)

            when (result.status) {
                ApiResource.Status.LOADING, ApiResource.Status.EMPTY -> Unit

                ApiResource.Status.SUCCESS -> {
                    state.postValue(
                        UiState2.SuccessJoinCamp((result.data as UserCampResponse).user, position)
                    )
                }

                ApiResource.Status.ERROR -> {
                    state.postValue(UiState2.Error(result.message!!))
                }
            }
        }
    }

    /**
     * Each value is one screen update; `Success` starts a list and `NextPage` appends to it.
     */
    sealed class UiState2 {
        object Loading : UiState2()
        object Empty : UiState2()
        data class Success(val response: ArrayList<Camp>, val isSearch: Boolean) : UiState2()
        data class NextPage(val response: ArrayList<Camp>) : UiState2()
        data class Error(val message: String) : UiState2()
        data class SuccessJoinCamp(val user: UserCamp, val position: Int) : UiState2()
        data class SuccessGetUserPermissions(val permissions: Permissions) : UiState2()
    }

}
