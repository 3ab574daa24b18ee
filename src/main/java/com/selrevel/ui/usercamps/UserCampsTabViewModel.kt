/*
 * Loads a user's camps page by page and exposes them as LiveData, together with shimmer and
 * empty-state flags. getCamps tracks currentPage and lastPage to skip repeated or exhausted
 * requests, then calls the repository. Each returned camp is mapped into a UserCampUiModel, with
 * defaults for missing fields.
 */
package com.selrevel.ui.usercamps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource
import kotlinx.coroutines.launch
import unnamed.GetUserCampsUseCase
import unnamed.UserCampUiModel

class UserCampsTabViewModel(private val getUserCampsUseCase: GetUserCampsUseCase) : BaseViewModel() {
    val shimmerVisible = MutableLiveData(false)
    val emptyState = MutableLiveData(false)

    // -1 means there are no further pages to load
    private var currentPage = 1
    /**
     * Holds the page most recently requested. A call for that same page returns early, even after
     * an error, until a firstTime call resets it.
     */
    private var lastPage: Int? = null
    private val _campsData = MutableLiveData<List<UserCampUiModel>>()
    val campsData: LiveData<List<UserCampUiModel>> = _campsData

    fun setShimmerVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            shimmerVisible.value = isVisible
        }
    }

    fun setEmptyStateOrList() {
        viewModelScope.launch {
            emptyState.value = true
        }
    }

    fun getCamps(firstTime: Boolean, viewedUserId: Int) {
        viewModelScope.launch {
            if (firstTime) {
                currentPage = 1
                lastPage = null
            }
            if (currentPage == -1) return@launch

            if (lastPage != null && currentPage == lastPage) {
                return@launch
            }
            // The shimmer appears only for the first page, and later pages load without it.
            shimmerVisible.value = currentPage == 1
            lastPage = currentPage
            val response = getUserCampsUseCase.repository.getUserCamps(
                viewedUserId,
                currentPage
            )
            when(response.status) {
                ApiResource.Status.SUCCESS -> {
                    val campsResponse = response.data
                    // For example, page 1 with a nextPage link moves currentPage to 2, while a
                    // missing link sets -1 so later calls stop.
                    if (campsResponse?.links?.nextPage != null) currentPage++ else currentPage = -1
                    val camps =  campsResponse?.camps?.map {
                        UserCampUiModel(
                            campId = it.id,
                            membersCount = it.data?.membersCount ?: 0,
                            name = it.data?.name ?: "",
                            description = it.data?.description ?: "",
                            media = it.data?.media ?: "",
                            role = when (it.data?.roleId ?: 3) {
                                // A missing roleId falls back to 3, which, like any value other
                                // than 1 or 2, maps to member.
                                1 -> "leader"
                                2 -> "admin"
                                else -> "member"
                            },
                        )
                    } ?: listOf()
                    // A successful but empty response raises the empty state and also publishes
                    // the empty list.
                    emptyState.value = camps.isEmpty()
                    _campsData.value = camps
                }
                // An error only raises the empty state, and campsData keeps its previous list.
                ApiResource.Status.ERROR -> {
                    emptyState.value = true
                }
                // LOADING and EMPTY are never returned by the repository; they change nothing.
                else -> {}
            }
        }
    }
}
