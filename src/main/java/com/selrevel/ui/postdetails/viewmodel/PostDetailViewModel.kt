/*
 * Loads the user's subscription plan once and publishes its loves count through lovesData. The
 * init block launches in viewModelScope, so the request is cancelled if the view model is cleared
 * first. Only the plan mediator is kept; the other three constructor arguments are not stored.
 */
package com.selrevel.ui.postdetails.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.EpisodesGalreBexProvider
import app.di.MisabexUserProvider
import app.di.ProfileMediator
import app.di.ProfileStore
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

class PostDetailViewModel @Inject constructor(
    misabexUseCase: MisabexUserProvider,
    episodesUseCase: EpisodesGalreBexProvider,
    unlockPostUseCase: ProfileStore,
    getUserPlanUseCase: ProfileMediator
) : BaseViewModel() {

    private val userPlanUseCase = getUserPlanUseCase

    /**
     * Holds no value until the request returns a SUCCESS or ERROR result.
     */
    val lovesData = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            val lovesResponse = userPlanUseCase.pullSubscriptionPlan()
            when (lovesResponse.status) {
                Status.SUCCESS -> {
                    // Nullable cast: null data is accepted, but data of another type throws.
                    val response =
                        lovesResponse.data as UserStatusResponse?

                    lovesData.value = response?.data
                        ?.attributes
                        ?.loves
                        ?: 0
                }

                // Errors publish 0, the same value as a missing count.
                Status.ERROR -> {
                    lovesData.value = 0
                }

                else -> Unit
            }
        }
    }
}
