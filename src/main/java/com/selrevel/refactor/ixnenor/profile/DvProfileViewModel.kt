/*
 * Loads a profile user's metrics, subscribe state, follow state and specific subscription through
 * use cases, and sends follow and unfollow requests. Each call starts its own coroutine in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Metrics, subscribe and follow
 * results share the single state stream, so whichever request finishes last decides what observers
 * see. The subscription result goes to its own stream, and follow or unfollow requests only touch
 * state on failure.
 */
package com.selrevel.refactor.ixnenor.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrevel.datasource.api.data.followers.FollowData
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.refactor.model.repository.selrevel.user.getUserSpecificSubscriptions
import com.selrevel.refactor.model.usecase.SettingsUseCase

import app.domain.usecase.directvoice.user.FollowUserUseCase
import app.domain.usecase.directvoice.user.GetUserFollowUseCase
import app.domain.usecase.directvoice.user.GetUserMetricsUseCase
import app.domain.usecase.directvoice.user.GetUserSubscribeUseCase
import app.di.LantaRenObserver
import app.di.ProfileFetcher

import kotlinx.coroutines.launch

class DvProfileViewModel(
    private val getUserMetricsUseCase: GetUserMetricsUseCase,
    private val getUserSubscribeUseCase: GetUserSubscribeUseCase,
    private val getUserFollowUseCase: GetUserFollowUseCase,
    private val followUserUseCase : FollowUserUseCase,
    muteUserUseCase: LantaRenObserver,
    private val userUseCase: SettingsUseCase,
    profileUseCase: ProfileFetcher,
) : ViewModel() {

    /**
     * Shared by several request types. An observer must check the UiState2 subclass to tell which
     * request produced the value, and an error from one request replaces a loaded value from
     * another.
     */
    private val stateData = MutableLiveData<UiState2>()
    val state : LiveData<UiState2> = stateData

    private val subscriptionData = MutableLiveData<UserSubscriptionResponse?>()
    val subscription: LiveData<UserSubscriptionResponse?> = subscriptionData

    private val followResult = MutableLiveData<ApiResource<FollowResponse?>>()

    /**
     * On success the data must be a non-null ProfileResponse.Success. A null would throw at the !!
     * and another subtype would throw at the cast. Any status other than success or error leaves
     * state unchanged.
     */
    fun getUserMetrics(userId: Int) {
        viewModelScope.launch {
            val result = getUserMetricsUseCase.getUserMetrics(userId)
            when(result.status) {
                ApiResource.Status.SUCCESS -> stateData.value = UiState2.ProfileLoaded(result.data!! as ProfileResponse.Success)
                // An error result must carry a non-null message or the !! throws inside the
                // coroutine.
                ApiResource.Status.ERROR -> stateData.value = UiState2.ErrorState(result.message!!)
                else -> {}
            }
        }

    }

    /**
     * Any status other than success or error leaves state unchanged.
     */
    fun getUserSubscribeState(userId: Int) {
        viewModelScope.launch {
            val result = getUserSubscribeUseCase.checkUserSubscribe(userId)
            when(result.status) {
                // The data is unwrapped twice: the inner data field becomes the FollowData held by
                // SubscribeStateLoaded.
                ApiResource.Status.SUCCESS -> stateData.value = UiState2.SubscribeStateLoaded(result.data!!.data)
                ApiResource.Status.ERROR -> stateData.value = UiState2.ErrorState(result.message!!)
                else -> {}
            }
        }

    }

    fun getUserFollowState(userId: Int) {
        viewModelScope.launch {
            val result = getUserFollowUseCase.checkUserFollowage(userId)
            when (result.status) {
                // Same unwrapping as the subscribe check, but the result becomes
                // FollowStateLoaded, so observers can tell the two apart.
                ApiResource.Status.SUCCESS -> stateData.value = UiState2.FollowStateLoaded(result.data!!.data)
                ApiResource.Status.ERROR -> stateData.value = UiState2.ErrorState(result.message!!)
                else -> {}
            }
        }
    }

    /**
     * Only a successful call updates subscription. For any other status the previous value stays.
     */
    fun getUserSpecificSubscription(userId : Int) {
        viewModelScope.launch {
            val result = userUseCase.userRepository.getUserSpecificSubscriptions(userId)
            when(result.status) {
                ApiResource.Status.SUCCESS -> {
                    // A null list and an empty list both publish null. A list of two subscriptions
                    // publishes only its first element.
                    if (result.data == null) {
                        subscriptionData.value = null
                        return@launch
                    }

                    if (result.data!!.isEmpty()) {
                        subscriptionData.value = null
                    } else {
                        subscriptionData.value = result.data!!.first()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A successful follow leaves state unchanged. Only an error writes Empty, which replaces
     * whatever state was shown before.
     */
    fun followUser(userId : Int) {
        viewModelScope.launch {
            val result = followUserUseCase.followUser(userId)
            when(result.status) {
                ApiResource.Status.ERROR -> stateData.value = UiState2.Empty
                else -> {}
            }
        }
    }

    /**
     * Mirrors followUser: only an error changes state, and it sets Empty.
     */
    fun unFollowUser(userId : Int) {
        viewModelScope.launch {
            val  result = followUserUseCase.unfollowUser(userId)
            when(result.status) {
                ApiResource.Status.ERROR -> stateData.value = UiState2.Empty
                else -> {}
            }
        }
    }

    /**
     * Holds the kinds of values the state stream can carry. ProfileLoaded, SubscribeStateLoaded,
     * FollowStateLoaded and ErrorState carry data, while Empty and Loading are singletons.
     */
    sealed class UiState2 {
        class ProfileLoaded(val user: ProfileResponse.Success) : UiState2()
        class SubscribeStateLoaded(val followState: FollowData) : UiState2()
        class FollowStateLoaded(val followState: FollowData) : UiState2()
        object Empty: UiState2()
        class ErrorState(val message: String): UiState2()
        object Loading : UiState2()
    }
}
