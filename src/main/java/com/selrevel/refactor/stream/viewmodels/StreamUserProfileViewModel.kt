/*
 * Holds the data for a profile screen and how far it has loaded, fetched for the user in userId.
 * When the lifecycle resumes, four parallel coroutines fill parts of one shared ProfileState. Each
 * coroutine then sets its own status field to 1 on success or -1 on error. The combinedState
 * mediator watches those status fields and the follow button flag, and isReady folds the four
 * statuses into loading, ready or failed. followUser and unFollowUser change the follow flag
 * before the request and roll it back if the request fails.
 */
package com.selrevel.refactor.stream.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stream.listeners3.ProfileCountForwarder
import app.stream.listeners3.ProfileCountNotifier
import app.stream.listeners3.ProfileCountObserver
import app.stream.listeners3.ProfileCountRelay
import app.stream.listeners3.ProfileFlagObserver
import app.di.ProfileFetcher
import app.di.LantaRenBinder
import app.di.LantaRenFacade
import app.di.LantaRenFollowAction
import app.di.LantaRenMediator
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.refactor.model.repository.ixnenor.lantaren.checkUserFollowage
import com.selrevel.refactor.model.repository.ixnenor.lantaren.checkUserSubscribe
import com.selrevel.refactor.model.repository.ixnenor.lantaren.unfollowUser
import com.selrevel.refactor.model.repository.selrevel.user.getUserSpecificSubscriptions
import com.selrevel.refactor.model.usecase.SettingsUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import kotlinx.coroutines.launch

class StreamUserProfileViewModel(private val getUserResourcesUseCase: ProfileFetcher,
                                 private val followUserUseCase: LantaRenFollowAction,
                                 private val userUseCase: SettingsUseCase,
                                 getUserMetricsUseCase: LantaRenFacade,
                                 private val getUserSubscribeUseCase: LantaRenMediator,
                                 private val getUserFollowUseCase: LantaRenBinder,
) : ViewModel(), DefaultLifecycleObserver {
	/**
	 * Each of these four load statuses starts at 0 for not loaded, is set to 1 on success and to
	 * -1 on error; isReady reads all four.
	 */
	val followStatus: MutableLiveData<Int> = MutableLiveData(0)
	val subscribeStatus: MutableLiveData<Int> = MutableLiveData(0)
	val userInfoStatus: MutableLiveData<Int> = MutableLiveData(0)
	val subscriptionStatus: MutableLiveData<Int> = MutableLiveData(0)
	@JvmField
	var profileResponse: ProfileResponse.Success? = null
	var userId: Int = 0
	@JvmField
	val requestInFlight = AtomicBoolean(false)
	val followButtonState: MutableLiveData<Boolean> = MutableLiveData(false)
	val subscribeButtonState: MutableLiveData<Boolean> = MutableLiveData(false)
	@JvmField
	var profileState = ProfileState()
	/**
	 * The pair starts with first as null and second as the same ProfileState instance that the
	 * fetches below change in place, so its fields change without the pair being replaced.
	 */
	val combinedState: MediatorLiveData<Pair<Boolean?, ProfileState>> = MediatorLiveData<Pair<Boolean?, ProfileState>>().apply {
		value = Pair(
				first = null,
				second = profileState)
		// Each source is given both the mediator and this view model.
		addSource(followStatus, ProfileCountForwarder(this, this@StreamUserProfileViewModel))
		addSource(subscribeStatus, ProfileCountNotifier(this, this@StreamUserProfileViewModel))
		addSource(userInfoStatus, ProfileCountObserver(this, this@StreamUserProfileViewModel))
		addSource(subscriptionStatus, ProfileCountRelay(this, this@StreamUserProfileViewModel))
		addSource(followButtonState, ProfileFlagObserver(this, this@StreamUserProfileViewModel))
	}
	
	/**
	 * userId must be set before this runs, because all four requests read it. The coroutines
	 * finish in no fixed order, and any status other than SUCCESS or ERROR leaves the matching
	 * status field unchanged.
	 */
	override fun onResume(owner: LifecycleOwner) {
		viewModelScope.launch {
			val result=getUserResourcesUseCase.fetchProfile( userId)
			when(result.status)
			{
				Status.SUCCESS -> {
					val result = result.data as ProfileResponse.Success?
					profileResponse = result
					// Missing text fields become empty strings, and missing counts and flags below
					// become 0 or false, so a partial response still fills every field.
					profileState.username = result?.data?.attributes?.userName ?: ""
					profileState.description =  result?.data?.attributes?.bio ?: ""
					profileState.avatar =  result?.data?.attributes?.avatar ?: ""
					profileState.url =  result?.data?.attributes?.website ?: ""
					profileState.post =  result?.included?.metrics?.attributes?.posts ?: 0
					profileState.followings =  result?.included?.metrics?.attributes?.following ?: 0
					profileState.followers =  result?.included?.metrics?.attributes?.followers ?: 0
					profileState.isInvestor = result?.data?.attributes?.isInvestor ?: false
					profileState.isVerified = result?.data?.attributes?.isVerified ?: false
					userInfoStatus.value = 1
				}
				Status.ERROR -> {
					profileResponse= null
					userInfoStatus.value = -1
				}
				else -> {}
			}
		}
	
		// Subscription
		viewModelScope.launch {
			val result=userUseCase.userRepository.getUserSpecificSubscriptions(userId)
			when(result.status)
			{
				Status.SUCCESS -> {
					// Only the first subscription is kept; a null or empty list stores null.
					val data = result.data as ArrayList<UserSubscriptionResponse>?
					if (data.isNullOrEmpty())
						profileState.userSubscription = null
					else {
						profileState.userSubscription = data.first()
					}
					subscriptionStatus.value = 1
				}
				Status.ERROR -> {
					subscriptionStatus.value = -1
				}
				else -> {}
			}
		}
	
		// Subscribe
		viewModelScope.launch {
			// The subscription check fills isSubscribedByMe, and the follow check below fills
			// isFollowedByMe; a missing status counts as false.
			val result= getUserSubscribeUseCase.lantaRenRepositoryImpl.checkUserSubscribe(userId)
			when(result.status)
			{
				Status.SUCCESS -> {
					val result = result.data as FollowResponse.Success?
					profileState.isSubscribedByMe = result?.data?.attributes?.status   ?: false
					subscribeStatus.value = 1
				}
				Status.ERROR -> {
					subscribeStatus.value = -1
				}
				else -> {}
			}
		}
		
		viewModelScope.launch {
			// Follow
			val result= getUserFollowUseCase.lantaRenRepositoryImpl.checkUserFollowage(userId)
			when(result.status)
			{
				Status.SUCCESS->{
					 val response = result.data as FollowResponse.Success?
					 profileState.isFollowedByMe= response?.data?.attributes?.status ?: false
					followStatus.value = 1
				}
				Status.ERROR->{
					followStatus.value = -1
				}
				else -> {}
			}
		}
	}
	
	/**
	 * Sets the flag and the button to true before the request, so the UI changes at once. An ERROR
	 * result puts both back to false, and other statuses keep the new value.
	 */
	fun followUser(userId: Int) {
		viewModelScope.launch {
			profileState.isFollowedByMe=true
			followButtonState.value = true
			val result = followUserUseCase.followUser(userId)
			when(result.status)
			{
				Status.SUCCESS->{
					followButtonState.value = true
				}
				Status.ERROR->{
					profileState.isFollowedByMe=false
					followButtonState.value = false
				}
				else -> {}
			}
		}
	}
	
	/**
	 * Works like followUser in reverse: it clears the flag first and sets it back to true only on
	 * ERROR.
	 */
	fun unFollowUser(userId: Int) {
		viewModelScope.launch {
			profileState.isFollowedByMe=false
			followButtonState.value = false
			val result = followUserUseCase.lantaRenRepositoryImpl.unfollowUser(userId)
			when(result.status)
			{
				Status.SUCCESS->{
					followButtonState.value = false
				}
				Status.ERROR->{
					profileState.isFollowedByMe=true
					followButtonState.value = true
				}
				else -> {}
			}
		}
	}
	
	/**
	 * Stores the given value, but always sets subscribeButtonState to true, even when new is
	 * false.
	 */
	fun setSubscribedToUser(new: Boolean) {
		viewModelScope.launch {
			profileState.isSubscribedByMe=new
			subscribeButtonState.value = true
		}
	}
	
	
	/**
	 * Returns null while any of the four statuses is still 0, otherwise true only if none of them
	 * is -1. For example, follow 1, subscribe -1, user info 1 and subscription 1 gives false.
	 * followButtonState is not checked.
	 */
	fun isReady(): Boolean? {
		return when {
			followStatus.value == 0 -> null
			subscribeStatus.value == 0 -> null
			userInfoStatus.value == 0 -> null
			subscriptionStatus.value == 0 -> null
			else -> {
				followStatus.value != -1 &&
						subscribeStatus.value != -1 &&
						userInfoStatus.value != -1 &&
						subscriptionStatus.value != -1
			}
		}
	}
	
	/**
	 * id defaults to -1, and the resume fetches never set it.
	 */
	data class ProfileState(
			@JvmField var username: String = "",
			@JvmField var description: String = "",
			@JvmField var avatar: String = "",
			@JvmField var url: String = "",
			@JvmField var id: Int = -1,
			@JvmField var followers: Int = 0,
			@JvmField var followings: Int = 0,
			@JvmField var post: Int = 0,
			@JvmField var isFollowedByMe: Boolean = false,
			@JvmField var isSubscribedByMe: Boolean = false,
			@JvmField var userSubscription: UserSubscriptionResponse? = null,
			@JvmField var isInvestor:Boolean=false,
			@JvmField var isVerified:Boolean=false
	)
}
