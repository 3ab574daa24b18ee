package com.selrevel.refactor.stream.viewmodels

import a0.f.j
import a0.q.t.a.s.n.d1.launch
import app.di.ProfileFetcher
import app.di.LantaRenBinder
import app.di.LantaRenFacade
import app.di.LantaRenFollowAction
import app.di.LantaRenMediator
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.refactor.model.usecase.SettingsUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import r.r.viewModelScope
import r.u.DefaultLifecycleObserver
import r.u.LifecycleOwner
import r.u.MediatorLiveData
import r.u.MutableLiveData
import r.u.ViewModel

class StreamUserProfileViewModel(private val getUserResourcesUseCase: ProfileFetcher,
                                 private val followUserUseCase: LantaRenFollowAction,
                                 private val userUseCase: SettingsUseCase,
                                 getUserMetricsUseCase: LantaRenFacade,
                                 private val getUserSubscribeUseCase: LantaRenMediator,
                                 private val getUserFollowUseCase: LantaRenBinder,
) : ViewModel(), DefaultLifecycleObserver {
	/**
	 * The four load statuses read by isReady use 0 for pending, 1 for loaded and -1 for failed.
	 * Nothing here resets them to 0, so a later onResume keeps the previous outcome until new
	 * results arrive.
	 */
	val followStatus: MutableLiveData<Int> = MutableLiveData(0)
	val subscribeStatus: MutableLiveData<Int> = MutableLiveData(0)
	val userInfoStatus: MutableLiveData<Int> = MutableLiveData(0)
	val subscriptionStatus: MutableLiveData<Int> = MutableLiveData(0)
	var profileResponse: ProfileResponse.Success? = null
	/**
	 * onResume reads this, so it stays 0 unless set before the screen resumes.
	 */
	var userId: Int = 0
	val requestInFlight = AtomicBoolean(false)
	val followButtonState: MutableLiveData<Boolean> = MutableLiveData(false)
	val subscribeButtonState: MutableLiveData<Boolean> = MutableLiveData(false)
	/**
	 * Every emission carries the same profileState instance, whose fields are changed in place.
	 * Observers must read the fields when a value arrives rather than compare against an earlier
	 * pair.
	 */
	val combinedState: MediatorLiveData<Pair<Boolean?, StreamProfile>> = MediatorLiveData<Pair<Boolean?, StreamProfile>>().apply {
		// profileState is still unset here, so the first value carries no profile yet
		m(Pair(
				first = null,
				second = profileState))
		fun updateValue() {
			m(Pair(isReady(), profileState))
		}
		addSource(followStatus)
		{followStatus->
			updateValue()}
		addSource(subscribeStatus)
		{subscribeStatus->
			updateValue()
		}
		addSource(userInfoStatus)
		{userInfoStatus->
			updateValue()
		}
		addSource(subscriptionStatus)
		{subscriptionStatus->updateValue()
		}
		// subscribeButtonState is not a source, so a change from setSubscribedToUser reaches
		// combinedState only with the next emission from another source.
		addSource(followButtonState)
		{followButtonState->
			updateValue()
		}
	}
	var profileState = StreamProfile()
	
	/**
	 * The four loads run concurrently and may finish in any order. Each fills profileState before
	 * touching its status, so the emission it causes already carries those fields.
	 */
	override fun onResume(owner: LifecycleOwner) {
		viewModelScope.launch {
			val result=getUserResourcesUseCase.fetchProfile( userId)
			when(result.status)
			{
				Status.SUCCESS -> {
					val result = result.data as ProfileResponse.Success?
					profileState.username = result?.data?.attributes?.userName ?: ""
					profileState.description =  result?.data?.attributes?.bio ?: ""
					profileState.avatar =  result?.data?.attributes?.avatar ?: ""
					profileState.url =  result?.data?.attributes?.website ?: ""
					profileState.post =  result?.included?.metrics?.attributes?.posts ?: 0
					profileState.followings =  result?.included?.metrics?.attributes?.following ?: 0
					profileState.followers =  result?.included?.metrics?.attributes?.followers ?: 0
					profileState.isInvestor = result?.data?.attributes?.isInvestor ?: false
					profileState.isVerified = result?.data?.attributes?.isVerified ?: false
					userInfoStatus.j(1)
				}
				Status.ERROR -> {
					profileResponse= null
					userInfoStatus.j(-1)
				}
			}
		}
	
		// Subscription
		viewModelScope.launch {
			val result=userUseCase.userRepository.getUserSpecificSubscriptions(userId)
			when(result.status)
			{
				Status.SUCCESS -> {
					val data = result.data as ArrayList<UserSubscriptionResponse>?
					if (data.isNullOrEmpty())
						profileState.userSubscription = null
					else {
						data.let { j.x(it) }
						profileState.userSubscription = data.let { j.x(it) } as UserSubscriptionResponse
					}
					subscriptionStatus.j(1)
				}
				Status.ERROR -> {
					subscriptionStatus.j(-1)
				}
			}
		}
	
		// Subscribe
		viewModelScope.launch {
			val result= getUserSubscribeUseCase.lantaRenRepository.checkUserSubscribe(userId)
			when(result.status)
			{
				Status.SUCCESS -> {
					val result = result.data as FollowResponse.Success?
					profileState.isSuscribedByMe = result?.data?.attributes?.status   ?: false
					subscribeStatus.j(1)
				}
				Status.ERROR -> {
					subscribeStatus.j(-1)
				}
			}
		}
		
		viewModelScope.launch {
			// Follow
			val result= getUserFollowUseCase.lantaRenRepository.checkUserFollowage(userId)
			when(result.status)
			{
				Status.SUCCESS->{
					 val response = result.data as FollowResponse.Success?
					 profileState.isFollowedByMe= response?.data?.attributes?.status ?: false
					followStatus.j(1)
				}
				Status.ERROR->{
					followStatus.j(-1)
				}
			}
		}
	}
	
	fun followUser(userId: Int) {
		viewModelScope.launch {
			// The flag is set before the request and reverted only on ERROR.
			profileState.isFollowedByMe=true
			followButtonState.j(true)
			val result = followUserUseCase.followUser(userId)
			when(result.status)
			{
				Status.SUCCESS->{
					followButtonState.j(true)
				}
				Status.ERROR->{
					profileState.isFollowedByMe=false
					followButtonState.j(false)
				}
			}
		}
	}
	
	fun unFollowUser(userId: Int) {
		viewModelScope.launch {
			// The flag is cleared before the request and set back to true on ERROR.
			profileState.isFollowedByMe=false
			followButtonState.j(true)
			val result = followUserUseCase.lantaRenRepository.unfollowUser(userId)
			when(result.status)
			{
				Status.SUCCESS->{
					followButtonState.j(false)
				}
				Status.ERROR->{
					profileState.isFollowedByMe=true
					followButtonState.j(true)
				}
			}
		}
	}
	
	fun setSubscribedToUser(new: Boolean) {
		viewModelScope.launch {
			profileState.isSuscribedByMe=new
			subscribeButtonState.j(true)
		}
	}
	
	
	/**
	 * Turns the four load statuses into three states: null while any is still 0, true only when
	 * all four are 1, false once none is 0 and at least one is -1. For example 1,1,-1,1 gives
	 * false, while 1,0,-1,1 gives null.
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
	
	data class StreamProfile(
			var username: String = "",
			var description: String = "",
			var avatar: String = "",
			var url: String = "",
			var id: Int = -1,
			var followers: Int = 0,
			var followings: Int = 0,
			var post: Int = 0,
			var isFollowedByMe: Boolean = false,
			var isSuscribedByMe: Boolean = false,
			var userSubscription: UserSubscriptionResponse? = null,
			var isInvestor:Boolean=false,
			var isVerified:Boolean=false
	)
}
