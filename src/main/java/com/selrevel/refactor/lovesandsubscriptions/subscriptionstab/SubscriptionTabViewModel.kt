/*
 * Loads a list of discover users and the user's active subscriptions when the view model is
 * created, and exposes them, plus an empty-subscriptions flag, as LiveData for the subscriptions
 * tab. Each load runs in its own coroutine in viewModelScope, so the two requests run concurrently
 * and are cancelled with the view model. Follow and unfollow calls are launched the same way and
 * leave the LiveData untouched.
 */
package com.selrevel.refactor.lovesandsubscriptions.subscriptionstab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DiscoverHashtagProvider
import app.di.LoveFollowProvider
import app.di.LoveUnfollowProvider
import app.di.PurchasesUseCase
import app.di2.BaseViewModel
import com.selrevel.core.models.User
import com.selrevel.refactor.model.data.api.dto.live.ViewersResponse
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.refactor.model.repository.selrevel.user.getUserActiveSubscriptions
import com.selrevel.refactor.model.usecase.SettingsUseCase
import kotlinx.coroutines.launch

class SubscriptionTabViewModel (
    purchaseUseCase: PurchasesUseCase,
    private val userUseCase: SettingsUseCase,
    private val discoverUseCase: DiscoverHashtagProvider,
    private val followUserUseCase: LoveFollowProvider,
    private val unfollowUserUseCase: LoveUnfollowProvider
) : BaseViewModel() {

    var discoverUsers = MutableLiveData<ArrayList<User>?>()
    val hasNoSubscriptions = MutableLiveData<Boolean?>(false)
    val userSubscriptions = MutableLiveData<ArrayList<UserSubscriptionResponse>?>()

    init {
        //Get all discover users and subscriptions concurrently.
        viewModelScope.launch {
            getDiscoverUsers()
        }
        getUserActiveSubscriptions()
    }

    private suspend fun getDiscoverUsers() {
        val result = discoverUseCase.discoverRepository.run { getResult { api.getDiscoverUsers() } }
        // Values are published only when the status is the enum's first constant; otherwise the
        // LiveData keeps its previous value.
        if (result.status.ordinal == 0) {
            val response = (result.data as ViewersResponse?)
            discoverUsers.value = response?.data
        }
    }

    /** Also run by SubscriptionFragment on every resume. */
    fun getUserActiveSubscriptions() {
        viewModelScope.launch {
            val result = userUseCase.userRepository.getUserActiveSubscriptions()
            if (result.status.ordinal == 0) {
                userSubscriptions.value = (result.data as ArrayList<UserSubscriptionResponse>?)
                // True only for a non-null empty list; null data yields false, so the empty state
                // is not shown.
                hasNoSubscriptions.value = (result.data as ArrayList<*>?)?.isEmpty() ?: false
            }
        }
    }

    fun followUser(userId: Int) {
        viewModelScope.launch {
            // The returned value is not read, and no LiveData changes.
            followUserUseCase.followUser(userId)
        }
    }

    fun unfollowUser(userId: Int) {
        viewModelScope.launch {
            unfollowUserUseCase.unfollowUser(userId)
        }
    }
}
