/*
 * Declares the audio room bus as a flat set of calls that all return nothing, so any answer can
 * only come back as a later call on the registered IxneNorListener. The callback setter and the
 * register and unregister pair frame the subscription. postEvent takes any object, while each send
 * method fixes its own payload type. Users are named three ways here: String peer or user ids, Int
 * user or Agora ids, and whole AgoraUser objects.
 */
package app.main.interfaces.eventbus

import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AvatarViewData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.RaisedHandStatusResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * The audio room's event bus: screens and services post direct voice and RTM events through it and
 * receive them in their IxneNorListener (EventBusMediatorInterfaceImp).
 */
interface EventBusMediatorInterface : IxneNorEventBridge {
    /**
     * Takes a single IxneNorListener; nothing here hands it back, so callers keep their own
     * reference if they need it later.
     */
    fun setEventBusCallbacks(eventBusCallbacks: IxneNorListener)
    fun registerEventBus()
    fun unregisterEventBus()
    /**
     * Accepts Any, so no type check happens at this boundary; the typed send methods fix their
     * payload types instead.
     */
    fun postEvent(event: Any)
    fun clearSubscribers()
    /**
     * Room is nullable here, unlike sendGetRoomResponse and sendReconnectedLocal, which require
     * one.
     */
    fun onRoomUpdated(room: Room?)
    fun onRoomInconsistency(roomName: String)
    /**
     * Joins are keyed by a String user id but leaves by an Int Agora id, so callers convert
     * between the two forms.
     */
    fun sendUserJoin(userId: String)
    fun sendUserLeft(agoraId: Int)
    fun sendUserCount(count: Int)
    fun sendWebUserCount()
    fun sendUserData(data: IxneNorUser)
    fun sendLocalUserData()
    fun sendJoinCamp()
    fun sendLeaveCamp()
    fun sendAvatarChanged(user: AgoraUser)
    fun sendAvatarChangedComplete(user: AgoraUser?)
    fun sendChannelClosed()
    fun sendUserLeftUi(userId: Int)
    fun sendUserLeftAudience(userId: Int)
    fun sendUserLeftStage(userId: Int)
    fun sendUserMuted(userId: Int, isMuted: Boolean)
    /**
     * Love, move, mute, remove and promote calls address a String peerId, while the UI and stage
     * calls take Int user ids.
     */
    fun sendLove(peerId: String, data: LoveInfo)
    fun sendEmoji(userId: Int, emoji: String)
    fun sendMoveToAudience(peerId: String)
    fun sendRequestAvatarChanged()
    fun sendMuteUser(peerId: String)
    fun sendUpdatePermission(permissions: ChannelPermissions)
    fun sendEnterNewRoom(channelName: String)
    fun sendCreateNewRoom()
    fun sendUploadAvatarLocal(rtmDataItem: String?)
    fun sendRemoveUser(peerId: String)
    fun sendMoveToStage(peerId: String)
    fun sendReadPendingNotification()
    fun sendMoveToStageAccepted()
    fun sendMoveToStageDenied()
    fun sendMovedToStage()
    /**
     * Permission may be null when promoting to moderator but is required for master moderator.
     */
    fun sendPromoteToModerator(peerId: String, permission: HashPermission?)
    fun sendPromoteModeratorLocal(user: AgoraUser)
    fun sendRemoveModerator(peerId: String)
    fun sendRemoveModeratorLocal(user: AgoraUser)
    fun sendPromoteToMasterModerator(peerId: String, data: HashPermission)
    fun sendPromoteMasterModeratorLocal(user: AgoraUser)
    fun sendRemoveMasterModeratorLocal(user: AgoraUser)
    fun sendRequestServiceStatus()
    fun sendServiceStatusRunning()
    fun sendServiceStatusStopped()
    fun sendGetRoomRequest()
    fun sendGetRoomResponse(room: Room)
    fun sendFloatingBarAvatarsChanged(users: AvatarViewData)
    fun sendRequestUserAvatars()
    fun sendShowPinLink(pinLinkData: PinLinkData)
    /**
     * Both pin-link payloads may be null, unlike sendShowPinLink, which needs data.
     */
    fun sendRequestPostPinLink(data: PinLinkData?)
    fun sendResponseGetPinLink(data: PinLinkData?)
    fun sendHasMuteChannel()
    fun sendMakeRoomPublic()
    fun sendRequestGetPinLink()
    fun sendChangeTopic(topic: String)
    fun sendHidePinLink()
    fun sendLowerHandUi(lowerHandUserId: Int)
    /**
     * Here rtmDataItem is a Boolean, while in sendUploadAvatarLocal it is a nullable String; the
     * shared name does not mean a shared type.
     */
    fun sendShowRejoin(rtmDataItem: Boolean)
    fun sendPingStillAlive(room: Room, user: AgoraUser)
    fun sendRaiseHand(data: RaiseHandRequest)
    fun sendMakePublic()
    fun sendRaiseHandOff(data: RaisedHandStatusResponse)
    fun sendLowerHand(data: RaiseHandRequest)
    /**
     * Unlike sendLowerHand, this takes the user's fields one by one; hasMicOn is an Int, not a
     * Boolean.
     */
    fun sendLowerHandRequest(userId: Int, hasMicOn: Int, userName: String, avatar: String, realName: String)
    fun sendChannelUserJoined(target: Int)
    fun sendChannelUserLeft(target: Int)
    fun sendChannelAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>)
    fun sendServiceFinished()
    fun sendReconnected()
    fun sendReconnectedLocal(room: Room)
    fun sendServiceStillAlive()
    fun sendRoomState(channel: String, broadcastState: Int, room: Room, roomToken: String)
    fun sendUnmute()
    fun sendMute()
    fun sendToAudience()
    fun sendDisableChatroom()
    fun sendEnableChatroom()
    fun sendRaiseHandOn(data: RaisedHandStatusResponse)
    fun sendUserSpeaking(target: Int, isMuted: Boolean)
    /**
     * These four share one (channel, permissions, user) signature, so the compiler will not catch
     * a call to the wrong one.
     */
    fun sendUserPermissions(channel: String, permissions: ChannelPermissions, user: AgoraUser)
    fun sendBroadcastUser(channel: String, permissions: ChannelPermissions, user: AgoraUser)
    fun sendBroadcastUserInfo(channel: String, permissions: ChannelPermissions, user: AgoraUser)
    fun sendMasterModeratorData(channel: String, permissions: ChannelPermissions, user: AgoraUser)
    fun sendGetUserInfoRequest()
    fun sendGetUserInfoResponse(user: AgoraUser)
}
