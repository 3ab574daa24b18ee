/*
 * Drives a chatroom screen: each action launches a coroutine in viewModelScope that calls the
 * chatroom, profile or mute operations and then updates LiveData or the local store held by
 * chatroomUseCase. One-time UI outcomes (profile shown, user unavailable, room info arrived, back
 * navigation) are posted as ChatroomEvent values on navigationEvents, while room information and
 * the last id are read straight from chatroomUseCase. The user's loves balance is loaded once at
 * construction and then lowered locally after each successful loves post. Sending messages and
 * muting both read channelId, so it has to be set before either is called.
 */
package com.selrevel.refactor.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.networking.model.ApiResource.Status.ERROR
import com.selrevel.networking.model.ApiResource.Status.SUCCESS
import com.selrevel.refactor.chatroom.model.ChatroomLovesBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageBodyResponse
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.refactor.chatroom.model.GetChatroomInformationBodyResponse
import com.selrevel.refactor.model.data.api.dto.chatroom.MessageLovesResponse
import com.selrevel.refactor.model.data.api.dto.chatroom.MuteAndUnMuteStatusResponse
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import app.chat.listeners.JsonParser
import app.chatroom.model.ChatroomInformationModel
import app.chatroom.model.ChatroomListData
import app.chatroom.model.ChatroomStatus
import app.chatroom.model.UserStatus
import app.chatroom.operations.ChatroomOperations
import app.di.ChatroomMuteProvider
import app.di.ProfileFetcher
import app.di.ProfileMediator
import app.lantaren.listeners.ObservableEventLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ChatroomViewModel(
    private val getUserResourcesUseCase: ProfileFetcher,
    val chatroomUseCase: ChatroomOperations,
    private val muteUserUseCase: ChatroomMuteProvider,
    private val getUserPlanUseCase: ProfileMediator
) : ViewModel() {

    /**
     * One-shot outcomes posted to navigationEvents; each carries only the values the screen needs
     * to react.
     */
    sealed class ChatroomEvent {
        object UserNotAvailable : ChatroomEvent()
        data class PrevNavigation(var value: String = "") : ChatroomEvent()
        data class OnArrivedChatroomInformation(
            var chatroomId: String,
            var chatroomName: String,
            var userIsMute: Boolean,
        ) : ChatroomEvent()
        data class ShowUserProfile(var userId: Int, var username: String, var avatar: String) : ChatroomEvent()
    }

    @JvmField var lastId: Int = 0
    @JvmField var currentUserId: Int? = null
    var isMuteInFlight = AtomicBoolean(false)
    var mutedLiveData = MutableLiveData(false)
    val userPlanLiveData = MutableLiveData<ApiResource<UserStatusResponse>>()
    var loadingLiveData = MutableLiveData(false)
    /**
     * The getter asks chatroomUseCase on every read, so callers get whatever LiveData it currently
     * returns rather than a copy held here.
     */
    val chatroomInformationLiveData: LiveData<ChatroomInformationModel>
        get() = chatroomUseCase.getChatroomInformation()
    val navigationEvents = ObservableEventLiveData<ChatroomEvent>()
    var chatroomVisible: Boolean = false
    var channelId = ""
    var chatroomName: String = ""
    private var topic: String = ""
    private var currentChatroomStatus:  ChatroomStatus = ChatroomStatus.Locked
    lateinit var initialServiceStatus: UserStatus
    private var currentServiceStatus :  UserStatus = UserStatus.Undefined
    lateinit var initialChatroomStatus: ChatroomStatus
    var userInformation: ChatroomListData = ChatroomListData()
    @JvmField var isStatusInFlight = AtomicBoolean(false)
    @JvmField var isVisibilityInFlight = AtomicBoolean(false)
    var isLastIdInFlight = AtomicBoolean(false)
    @JvmField var lastMessage: ChatroomMessageComposedModel? = null
    @JvmField var isLoveInFlight = AtomicBoolean(false)
    /** The room and user status a user's options sheet latched from the chatroom row (null: none yet). */
    @JvmField var chatroomStatus: ChatroomStatus? = null
    @JvmField var userStatus: UserStatus? = null
    var lovesCount = 0 //ToDo these 2 are associated, let's encapsulate them into a single value.
    /**
     * Only written by postLovesOnMessage, so it holds no value until the first successful post,
     * even though lovesCount is already loaded by getUserPlan.
     */
    var lovesLiveData = MutableLiveData<Int>()

    /**
     * Starts loading the plan as soon as the ViewModel exists; the result arrives asynchronously,
     * so lovesCount reads 0 until the coroutine finishes.
     */
    init {
        getUserPlan()
    }

    fun getUserPlan() {
        viewModelScope.launch {
            val planResponse = getUserPlanUseCase.profileRepository.getUserStatus()
            userPlanLiveData.value = planResponse
            // Any null level along the response path, as in an error result without data, leaves
            // the balance at 0.
            lovesCount = planResponse.data?.data?.attributes?.loves ?: 0
        }
    }

    val lastIdLiveData: LiveData<Int>
        get() = chatroomUseCase.getLastId()

    /**
     * The status is sent as the string JsonParser produces, and local user actions are removed
     * only once the server reports SUCCESS; failures change nothing locally.
     */
    fun changeChatroomStatusApi(newStatus: ChatroomStatus, roomChannel: String) {
        viewModelScope.launch {
            val changeStatusResponse =
                chatroomUseCase.changeChannelStatus(roomChannel, JsonParser.toStatusString(newStatus))

            if (changeStatusResponse.status == SUCCESS) {
                chatroomUseCase.removeUserActions(JsonParser.toStatusString(newStatus))
            }
        }
    }

    fun navigateToPrevFragment(value: String) {
        viewModelScope.launch {
            // Waits one second before posting the event; if the ViewModel is cleared during the
            // wait, the coroutine is cancelled and no event is posted.
            delay(1000)
            navigationEvents.value = ChatroomEvent.PrevNavigation(value)
        }
    }

    fun postLovesOnMessage(
        message: ChatroomMessageComposedModel,
        amount: Int,
        callback: (() -> Unit)?
    ) {
        viewModelScope.launch {
            val body = ChatroomLovesBodyRequest(amount)
            val response = chatroomUseCase.sendLovesOnMessage(message.uuid, body)
            // A failed call, a null body or a body with null data ends the coroutine quietly: the
            // balance is not changed, the message is not marked and the callback is not run.
            if (response.status != SUCCESS) {
                return@launch
            }
            val data =
                response.data as MessageLovesResponse? ?: return@launch
            if (data.data == null) return@launch
            // The new balance is computed here rather than taken from the response, e.g. a balance
            // of 10 with amount 3 gives 7, published and stored together.
            val remainingLoves = lovesCount - amount
            lovesLiveData.value = remainingLoves
            lovesCount = remainingLoves
            //Mark message as Loves already sent.
            chatroomUseCase.setMessageLovesAlreadySent(message.id, 1)

            callback?.invoke()
        }
    }

    fun isServiceInitialized(): Boolean {
        // The string "noInitialized" is the marker for an uninitialized service; a missing
        // information value or a null serviceStatus counts the same way, and
        // setServiceStatusNotInitialized writes this same marker.
        val serviceStatus = chatroomUseCase.getChatroomInformation().value?.serviceStatus ?: "noInitialized"
        return serviceStatus != "noInitialized"
    }

    fun setMuted(muted: Boolean) {
        mutedLiveData.value = muted
    }

    fun changeTopic(topic: String) {
        viewModelScope.launch {
            chatroomUseCase.setUserStatus(topic)
        }
    }

    fun changeUserAvatar(userId: Int, userAvatar: String) {
        viewModelScope.launch {
            chatroomUseCase.updateMessageStatus(userId, userAvatar)
        }
    }

    fun getChatroomInformation(id: String) {
        viewModelScope.launch {
            val response = chatroomUseCase.getChatroomInfo(id)
            if (response.status == SUCCESS) {
                val data = response.data as GetChatroomInformationBodyResponse?
                val chatRoomId = data?.data?.id ?: ""
                val chatroomName = data?.data?.attributes?.channel ?: ""
                val userIsMuted = data?.data?.attributes?.muted ?: false
                navigationEvents.value =
                    ChatroomEvent.OnArrivedChatroomInformation(
                        chatRoomId,
                        chatroomName,
                        userIsMuted
                    )
            }
        }
    }

    /**
     * SUCCESS posts the profile event with the fetched user name and the avatar passed in, ERROR
     * posts UserNotAvailable, and any other status posts nothing; the success branch requires the
     * data to be a ProfileResponse.Success, or the cast throws.
     */
    fun isUserBlockedOrBanned(userId: Int, userAvatar: String) {
        viewModelScope.launch {
            val response = getUserResourcesUseCase.fetchProfile(userId)
            when (response.status) {
                SUCCESS -> {
                    val data = response.data!! as ProfileResponse.Success
                    val userName = data.data.attributes.userName
                    navigationEvents.value = ChatroomEvent.ShowUserProfile(userId, userName, userAvatar)
                }

                ERROR -> navigationEvents.value = ChatroomEvent.UserNotAvailable
                else -> {}
            }
        }
    }

    fun sendTextMessage(message: String) {
        viewModelScope.launch {
            // Sends to the current channelId, which is an empty string until the screen sets it.
            val sendMessage = chatroomUseCase.sendMessage(
                channelId,
                message
            )
            when (sendMessage.status) {
                SUCCESS -> {
                    val data = sendMessage.data!! as ChatroomMessageBodyResponse
                    // The server's copy of the sent message is converted and handed to
                    // addMessageIfNoExist; non-success results add nothing.
                    val newMessage = JsonParser.toChatroomMessageModel(data.data)
                    chatroomUseCase.addMessageIfNoExist(newMessage)
                }
                else -> {}
            }
        }
    }

    fun setChatroomVisibility(visible: Boolean) {
        viewModelScope.launch {
            chatroomUseCase.setChatroomVisibility(visible)
        }
    }

    fun setLastId(id: Int) {
        viewModelScope.launch {
            chatroomUseCase.setLastId(id)
        }
    }

    fun setServiceStatusNotInitialized() {
        viewModelScope.launch {
            chatroomUseCase.setServiceStatus("noInitialized")
        }
    }

    fun setUserMuteState(userId: Int, mute: Boolean) {
        viewModelScope.launch {
            // Uses the same channelId field as sendTextMessage, so it must be set first.
            val response = muteUserUseCase.muteOrUnmuteUser(userId, channelId, mute)
            if (response.status == SUCCESS) {
                val data = response.data as MuteAndUnMuteStatusResponse?
                val messageId = data?.data?.id ?: -1
                val userIsMuted = data?.data?.attributes?.muted ?: false
                chatroomUseCase.setMessageMuted(messageId, userIsMuted)
            }
        }
    }
}
