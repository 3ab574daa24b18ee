/*
 * Creates and joins voice rooms through injected use cases and reports every outcome to the UI,
 * mostly as UiEvent values on uiEvents and also through a few single-purpose LiveData streams. It
 * keeps the joined room, its tokens, the chat room state and the looked-up user in mutable fields.
 * The usual order is createLantaRen, which stores channelName and publishes createRoomResult, then
 * joinChannel, which joins by that channelName and fills in the room fields. Actions that read
 * room?.name depend on a prior successful join. clearRoomState resets the main join fields. Braze
 * analytics events are logged when a room is created, when an exclusive room is joined and when a
 * room is ended.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.LeaveRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.RaisedHandStatusResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher.LoveResponse
import com.selrevel.refactor.model.repository.ixnenor.lantaren.kickUser
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.chat.listeners.JsonParser
import app.chatroom.model.ChatroomStatus
import app.chatroom.model.UserStatus
import app.chatroom.model.UserStatus.Companion.fromString
import app.di.CampJoinUseCase
import app.di.ModeratorRemovalUseCase
import app.di.OptionsRoomHolder
import app.di.OptionsRoomProvider
import app.di.LantaRenGateway
import app.di.LantaRenGuestUseCase
import app.di.LantaRenHolder
import app.di.LantaRenHolder2
import app.di.LantaRenHostUseCase
import app.di.LantaRenModerationUseCase
import app.di.LantaRenObserver
import app.di.LantaRenRepositoryContainer
import app.di.LantaRenRepositoryFactory
import app.di.LantaRenRepositoryHolder
import app.di.LantaRenRepositoryWrapper
import app.di.LantaRenSource
import app.di.LantaRenSpeakerUseCase
import app.di.LantaRenStore
import app.di.LantaRenUseCase
import app.di.LantaRenViewModelFactory
import app.di.LantaRenWrapper
import app.di.VoiceServiceUseCase
import app.lantaren.listeners.ObservableEventLiveData
import app.di2.BaseViewModel

/**
 * Each action below calls either a repository property on its injected use case or a method on the
 * use case itself; the class only forwards arguments and maps results to UI state.
 */
class LantaRenViewModel(
    internal val joinCampUseCase: CampJoinUseCase,
    private val lantaRenUseCase: LantaRenHolder2,
    private val endRoomUseCase: OptionsRoomProvider,
    internal val makeRoomPublicUseCase: OptionsRoomHolder,
    internal val changeRoomTopicUseCase: LantaRenUseCase,
    private val inviteUsersUseCase: LantaRenRepositoryContainer,
    private val leaveRoomUseCase: LantaRenSpeakerUseCase,
    internal val getUserLovesUseCase: LantaRenGateway,
    private val getServiceManager: VoiceServiceUseCase,
    private val kickUserUseCase: LantaRenHostUseCase,
    internal val updatePinLinkUseCase: LantaRenStore,
    internal val createPinLinkUseCase: LantaRenModerationUseCase,
    internal val removePinLinkUseCase: LantaRenGuestUseCase,
    private val muteUserUseCase: LantaRenObserver,
    private val removeModeratorUseCase: ModeratorRemovalUseCase,
    internal val makeMasterModUseCase: LantaRenRepositoryFactory,
    internal val giveLoveUseCase: LantaRenViewModelFactory,
    internal val makeModeratorUseCase: LantaRenWrapper,
    internal val raiseHandUseCase: LantaRenRepositoryHolder,
    internal val lowerHandUseCase: LantaRenSource,
    internal val allowRaiseHandUseCase: LantaRenHolder,
    internal val blockRaiseHandUseCase: LantaRenRepositoryWrapper
) : BaseViewModel() {
    /**
     * Each outcome the screen reacts to is one subtype: objects carry nothing, and the classes
     * carry the user id, room or server response the screen needs.
     */
    sealed class UiEvent() {
        object Connected : UiEvent()
        object Hidden : UiEvent()
        object Closed : UiEvent()
        data class Error(val message: String) : UiEvent()
        data class JoinRoom(val raisedHandStatus: Int) : UiEvent()
        object JoinRoomError : UiEvent()
        data class Reconnected(val room: Room?) : UiEvent()
        object Dismissed : UiEvent()
        object Refreshing : UiEvent()
        object Idle : UiEvent()
        object RoomNotFound : UiEvent()
        object EndRoomSuccess : UiEvent()
        object Muted : UiEvent()
        object Unmuted : UiEvent()
        object DemoteSuccess : UiEvent()
        object Restarted : UiEvent()
        object RoomClosed : UiEvent()
        data class ChangeTopic(val topic: String) : UiEvent()
        object CreateRoomError : UiEvent()
        data class GetUserLovesSuccess(val loves: Int) : UiEvent()
        data class GiveLoveError(val userId: Int) : UiEvent()
        data class MoveToStage(val userId: Int) : UiEvent()
        data class MoveToAudience(val userId: Int) : UiEvent()
        data class SuccessGiveLove(val loveResponse: LoveResponse) : UiEvent()
        data class SuccessUpdatePinLink(var pinLinkData: PinLinkData) : UiEvent()
        data class SuccessCreatePinLink(var pinLinkData: PinLinkData) : UiEvent()
        data class MuteUser(val userId: Int = 0) : UiEvent()
        data class InviteToStage(val userId: Int) : UiEvent()
        data class RemoveModerator(val userId: Int) : UiEvent()
        data class ReportUser(val userId: Int) : UiEvent()
        data class ReportRoom(val roomId: Int) : UiEvent()
        data class PromoteToModerator(val userId: Int = 0) : UiEvent()
        data class RemoveRaisedHand(val userId: Int = 0) : UiEvent()
        class AllowRaiseHandSuccess(val response: RaisedHandStatusResponse) : UiEvent()
        class LowerHandSuccess(val response: RaisedHandStatusResponse) : UiEvent()
        class RaiseHandSuccess(val response: RaiseHandRequest) : UiEvent()
        object Paused : UiEvent()
        object Resumed : UiEvent()
        object Loading : UiEvent()
        object Started : UiEvent()
        object Stopped : UiEvent()
        object Joined : UiEvent()
        object HandLowered : UiEvent()
        object RemovePinLinkSuccess : UiEvent()
        object CreatePinLinkError : UiEvent()
        object RaiseHandLoading : UiEvent()
        /**
         * The field order here is response then userId, while MakeModerator below is userId then
         * response, so positional construction must follow each declaration.
         */
        data class PromoteToMasterModerator(val response: HashPermission, val userId: Int) : UiEvent()
        data class MakeModerator(val userId: Int, val response: HashPermission) : UiEvent()
        data class GetUserOnRoom(val userInRoom: Any? = null) : UiEvent()

    }

    val uiEvents = ObservableEventLiveData<UiEvent>()
    var ixneNorUiEvent: IxneNorUiEvent? = null
    var room: Room? = null
    var channelName: String = ""
    var token: String = ""
    /**
     * The default is the lowercased PUBLIC enum name, and joinChannel compares it to the
     * lowercased EXCLUSIVE name, so any value set here must also be a lowercased enum name.
     */
    var roomType: String = RoomTag.PUBLIC.name.lowercase()
    var localUser: AgoraUser? = null
    var speakerUser: AgoraUser? = null
    var targetUser: AgoraUser? = null
    var pinLinkData: PinLinkData? = null
    /**
     * The stage count starts at 0 rather than null, so observers get a number right away.
     */
    val stageCount = MutableLiveData(0)
    val chatroomToggleLiveData = MutableLiveData<Boolean>()
    val userLoves = MutableLiveData<Int>()

    /**
     * True only after a join has set room, and false again after clearRoomState.
     */
    fun isRoomActive(): Boolean {
        return room != null
    }

    /**
     * Posts Loading at once, then requests the join in viewModelScope, so the request is cancelled
     * if the ViewModel is cleared first.
     */
    fun joinChannel(userId: Int) {
        uiEvents.value = UiEvent.Loading
        viewModelScope.launch {
            // Waits one second before the join request while the Loading event is already on
            // screen.
            delay(1000)
            // Joins by the current channelName, which createLantaRen fills in from the create
            // response.
            val response = lantaRenUseCase.lantaRenRepository.joinRoom(channelName)
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    response.data?.let {
                        // room is set first because the user lookups below dereference it with !!.
                        room = Room.mapOf(it.success)
                        // Overwrites channelName with the server's value, so later calls use the
                        // name the server returned.
                        channelName = it.success.channelName
                        token = it.success.token.token
                        rtmToken = it.success.token.rtmToken
                        chatroomId = it.success.chatroom?.id

                        // Analytics for exclusive content are logged only when roomType is the
                        // lowercased EXCLUSIVE name.
                        if (roomType == RoomTag.EXCLUSIVE.name.lowercase()) {
                            val shareUrl = "voiceapp://dv.example?name=${it.success.channelName}"
                            val properties = BrazeProperties().apply {
                                addProperty(
                                    BrazeUtils.BonusLovesParams.type_exclusive_content.name,
                                    "room"
                                )
                                addProperty(
                                    BrazeUtils.BonusLovesParams.universal_link_to_exclusive_content.name,
                                    shareUrl
                                )
                            }
                            Braze.getInstance(ApplicationState.instance.applicationContext)
                                .logCustomEvent(BrazeUtils.Event.HAS_POST_EXCLUSIVE_CONTENT.name, properties)
                        }

                        // A missing chatroom or status is passed to the parsers as an empty
                        // string, and a missing user token leaves chatroomToken empty.
                        chatroomStatus =
                            JsonParser.toChatroomStatus(it.success.chatroom?.status ?: "")
                        chatroomUserStatus = (it.success.chatroom?.user?.status ?: "").fromString()
                        chatroomToken = it.success.chatroom?.user?.token ?: ""

                        // Look for the user among the audience first, then on stage
                        targetUser = room!!.audience_users.find { audience ->
                            audience.id == userId
                        }
                        if (targetUser == null) {
                            targetUser = room!!.stage_users.find { stage ->
                                stage.id == userId
                            }
                        }
                        // The room's raise-hand status is passed on so the screen can set up hand
                        // raising when it joins.
                        uiEvents.value =
                            UiEvent.JoinRoom(it.success.channelData.raise_hand_status)
                    }
                    // Set to true on any SUCCESS, even when data is null; in that case no JoinRoom
                    // event is posted and the room fields keep their earlier values.
                    joinSuccess.value = true
                }

                ApiResource.Status.ERROR -> {
                    // A 404 sends the server message to errorMessage, and any other error code
                    // only sets joinError; other statuses post nothing, so the UI stays on
                    // Loading.
                    when (response.code) {
                        404 -> errorMessage.value = response.message ?: ""
                        else -> joinError.value = true
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The request is built from roomDisplayName, roomType, roomTopic, roomPassword and
     * isPublicRoom, so callers must set those fields before calling.
     */
    fun createLantaRen(inviteUserIds: Array<Int>?) {
        uiEvents.value = UiEvent.Loading
        viewModelScope.launch {
            val inviteUserIds: Array<Int> = inviteUserIds ?: emptyArray()
            // A blank password such as "   " is sent as null.
            val password = if (roomPassword.isNotBlank()) roomPassword else null
            // The public flag is sent as the text "true" or "false", not as a Boolean.
            val isPublic = if (isPublicRoom) "true" else "false"
            val response = lantaRenUseCase.lantaRenRepository.createRoom(
                roomDisplayName,
                roomType,
                roomTopic,
                inviteUserIds,
                password,
                isPublic,
            )
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // The created channelName is stored so that a later joinChannel joins this
                    // room.
                    channelName = response.data!!.channelName
                    val properties = BrazeProperties().apply {
                        addProperty(BrazeUtils.Parameter.channel_name.name, channelName)
                        addProperty(BrazeUtils.Parameter.room_display_name.name, roomDisplayName)
                        addProperty(BrazeUtils.Parameter.room_type.name, roomType)
                    }
                    Braze.getInstance(ApplicationState.instance.applicationContext)
                        .logCustomEvent(BrazeUtils.Event.CREATE_DV_ROOM.name, properties)
                    // The whole create response goes to createRoomResult; the screen observes it
                    // to continue, for example by joining.
                    createRoomResult.value = response.data!!
                }

                ApiResource.Status.ERROR -> {
                    // A failed create posts only CreateRoomError; no server message is passed on.
                    uiEvents.value = UiEvent.CreateRoomError
                }

                else -> {}
            }
        }
    }

    /**
     * These are the create inputs read by createLantaRen, plus the result stream it writes.
     */
    var createRoomResult: MutableLiveData<CreateRoomResponse> = ObservableEventLiveData()
    var roomDisplayName: String = ""
    var isPublicRoom: Boolean = true
    var roomTopic: String = ""
    var roomPassword: String = ""
    val isRoomJoined = MutableLiveData<Boolean>()
    var chatroomId: String? = null
    /**
     * Locked and Blocked hold until a successful join replaces them with the parsed server values.
     */
    var chatroomStatus: ChatroomStatus = ChatroomStatus.Locked
    var chatroomUserStatus: UserStatus = UserStatus.Blocked
    var chatroomToken: String = ""

    val topic = MutableLiveData<String>()
    val roomSubtitle = MutableLiveData<String>()
    /**
     * Keyed by user id; LinkedHashMap keeps insertion order, so iterating lists users in the order
     * they were added.
     */
    val _currentStage = MutableLiveData<LinkedHashMap<Int, AgoraUser>>(linkedMapOf())
    val _currentAudience = MutableLiveData<LinkedHashMap<Int, AgoraUser>>(linkedMapOf())
    val _uiEvents = ObservableEventLiveData<UiEvent>()

    /**
     * Set only by joinChannel and left in place by clearRoomState.
     */
    var rtmToken = ""

    /**
     * joinSuccess, joinError and errorMessage are written by joinChannel, so their observers see
     * only the join outcome.
     */
    val joinSuccess: MutableLiveData<Boolean> = ObservableEventLiveData()
    val joinError: MutableLiveData<Boolean> = ObservableEventLiveData()
    val errorMessage: MutableLiveData<String> = ObservableEventLiveData()
    val isHandRaiseAllowed: MutableLiveData<Boolean> = ObservableEventLiveData()

    /**
     * Runs on Dispatchers.Default and ignores the result; the caller can only wait on or cancel
     * the returned Job. Without a room, the room name falls back to an empty string.
     */
    fun kickUser(userId: String): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val roomName: String = room?.name ?: ""
            kickUserUseCase.lantaRenRepository.kickUser(roomName, userId)
        }
    }

    /**
     * Runs after the property initializers declared above it, giving observers a not-joined state
     * and empty topic and subtitle before any call.
     */
    init {
        isRoomJoined.value = false
        topic.value = ""
        roomSubtitle.value = ""
    }

    /**
     * Stores the creator flag in app preferences, so it stays after this ViewModel is cleared.
     */
    fun saveCreatorFlag(isCreator: String) {
        ApplicationState.instance.preferences.setRoomNameIsCreator(isCreator)
    }

    /**
     * Passes 1 as the second argument to removeModerator for the current room.
     */
    fun demoteToAudience(): Job {
        return viewModelScope.launch {
            val roomName: String = room?.name ?: ""
            val response = removeModeratorUseCase.removeModerator(roomName, 1)
            when (response.status) {
                // A success with null data posts nothing, so the UI is not told that the demotion
                // finished.
                ApiResource.Status.SUCCESS ->
                    response.data?.let {
                        uiEvents.value = UiEvent.DemoteSuccess
                    }

                // Errors carry the server message, or an empty string when there is none.
                ApiResource.Status.ERROR -> uiEvents.value = UiEvent.Error(response.message ?: "")

                else -> {}
            }
        }
    }

    /**
     * Only posts an event; no request is sent to the server.
     */
    fun moveToAudience(userId: Int) {
        uiEvents.value = UiEvent.MoveToAudience(userId)
    }

    /**
     * Calls the same removeModerator use case as demoteToAudience but with null as the second
     * argument, and posts MoveToStage for the given userId only on a success that has data.
     */
    fun moveToStage(userId: Int) {
        viewModelScope.launch {
            val roomName: String = room?.name ?: ""
            val response = removeModeratorUseCase.removeModerator(roomName, null)
            when (response.status) {
                ApiResource.Status.SUCCESS ->
                    response.data?.let {
                        uiEvents.value = UiEvent.MoveToStage(userId)
                    }

                ApiResource.Status.ERROR -> uiEvents.value = UiEvent.Error(response.message ?: "")

                else -> {}
            }
        }
    }

    /**
     * Takes the room name as an argument instead of reading room, so it works even when no room is
     * stored.
     */
    fun endRoom(roomName: String) {
        viewModelScope.launch {
            val response = endRoomUseCase.optionsRoomRepository.deleteRoom(roomName)
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    uiEvents.value = UiEvent.EndRoomSuccess
                    // The data is cast to LeaveRoomResponse; the analytics event is logged only
                    // when the created-room count is exactly 1. A count of 1 logs it, while 2 or a
                    // missing count logs nothing. EndRoomSuccess is posted before that check
                    // either way.
                    val count = (response.data as LeaveRoomResponse?)?.success?.countUserAudioRoomCreated
                    if (count != null && count == 1) {
                        val properties = BrazeProperties().apply {
                            addProperty(
                                BrazeUtils.Parameter.audio_rooms_created_count.name,
                                (response.data as LeaveRoomResponse).success.countUserAudioRoomCreated
                            )
                        }
                        Braze.getInstance(ApplicationState.instance.applicationContext)
                            .logCustomEvent(BrazeUtils.Event.AUDIO_ROOM_EVENT.name, properties)
                    }
                }

                ApiResource.Status.ERROR -> uiEvents.value = UiEvent.Error(response.message ?: "")

                else -> {}
            }
        }
    }

    /**
     * Clears room, channelName, token and targetUser, which makes isRoomActive false. It leaves
     * rtmToken, the chatroom fields, localUser, speakerUser and pinLinkData as they are.
     */
    fun clearRoomState() {
        room = null
        channelName = ""
        token = ""
        targetUser = null
    }

    /**
     * Only posts ReportUser so the screen can open its report flow; no request is sent here.
     */
    fun reportUser(userId: Int) {
        uiEvents.value = UiEvent.ReportUser(userId)
    }
}
