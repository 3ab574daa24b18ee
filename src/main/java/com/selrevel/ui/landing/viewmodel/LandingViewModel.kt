package com.selrevel.ui.landing.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.onboarding.OnboardingRepository
import com.selrevel.chat.data.ChatRepository
import com.selrevel.chat.data.SubscribersAndSubscriptionsRepository
import com.selrevel.datasource.api.data.onboarding.OnboardingStatus
import com.selrevel.networking.model.ApiResource.Status.SUCCESS
import com.selrevel.refactor.model.repository.selrevel.onboarding.getOnboardStatus
import com.selrevel.refactor.model.repository.selrevel.onboarding.postOnboardStatus
import kotlinx.coroutines.launch

/**
 * State of the main screen: which creation flow asked for the camera, the navigation events sent
 * back by other screens, the onboarding flag and the unread-messages dot.
 */
class LandingViewModel(
    private val onboardingRepository: OnboardingRepository,
    private val chatRepository: ChatRepository,
    private val subscribersAndSubscriptionsRepository: SubscribersAndSubscriptionsRepository
) : ViewModel() {

    /** "misabex" or "story": the flow to start once the camera permission is granted. */
    var intentType: String = ""

    val appliedPermition = ObservableBoolean()

    val isProfileSelected = ObservableBoolean()

    /** A reason ("banned", "kicked", "profile", "dm", "url") with its data, as other screens hand it back. */
    val notifyPermitionsAceptance = MutableLiveData<Pair<String, String?>>()

    /** The time until which a second tap on the profile tab is ignored. */
    var lastProfileClick: Long? = null

    /** The direct messages channel, known once the unread conversations have loaded. */
    var channelName: String = ""

    private val onboardStatus = MutableLiveData<Boolean>()

    fun submitReason(reason: String, reasonData: String?) {
        notifyPermitionsAceptance.value = reason to reasonData
    }

    fun fetchSubscribersAndSubscriptionsFromApi() {
        viewModelScope.launch {
            subscribersAndSubscriptionsRepository.fetchSubscribersFromApi()
            subscribersAndSubscriptionsRepository.fetchSubscriptionsFromApi()
        }
    }

    /** True while the user has no onboarding status stored, so the walkthrough is shown. */
    fun getOnboardStatus(): LiveData<Boolean> {
        viewModelScope.launch {
            val response = onboardingRepository.getResult { getOnboardStatus(onboardingRepository) }
            if (response.status == SUCCESS) {
                onboardStatus.value = response.data?.data.isNullOrEmpty()
            }
        }
        return onboardStatus
    }

    /** Stores the walkthrough as done, so it is not shown again. */
    fun postOnboardStatus() {
        viewModelScope.launch {
            val response = onboardingRepository.getResult {
                postOnboardStatus(onboardingRepository, OnboardingStatus("completed"))
            }
            if (response.status == SUCCESS) onboardStatus.value = false
        }
    }

    /** True while some conversation has unread messages. */
    fun getUnreadConversations(): LiveData<Boolean> {
        val unread = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = chatRepository.getUnreadConversations()
            val attributes = response.data?.data?.attributes
            if (response.status == SUCCESS && attributes != null) {
                channelName = attributes.channelName
                unread.value = attributes.unread > 0
            }
        }
        return unread
    }
}
