/*
 * Connects a lifecycle owner to the default greenrobot EventBus. Lifecycle events register and
 * unregister this object. Its @Subscribe handlers pass each received event class to the matching
 * IxneNorListener method, and its send methods build event objects and post them on the same bus.
 * This object subscribes to the same event classes it posts, so a send made while it is registered
 * and has callbacks also comes back to its own listener, as well as reaching every other
 * subscriber. The sends produce either plain events or IxneNorRtmEvent wrappers tagged
 * BROADCAST_ACTION or PEER_ACTION that carry an inner RTMEvent.
 */
package com.selrevel.utils.eventbus

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.main.interfaces.eventbus.EventBusMediatorInterface
import app.ui.support.NotificationPayload
import app.ixnenor.listener.IxneNorListener
import com.selrevel.refactor.ixnenor.IxneNorMessages
import com.selrevel.refactor.ixnenor.IxneNorPingMessages
import com.selrevel.refactor.ixnenor.IxneNorRTMMessage
import com.selrevel.refactor.ixnenor.IxneNorServiceMessages
import com.selrevel.refactor.ixnenor.IxneNorServicePingMessages
import com.selrevel.refactor.ixnenor.IxneNorStateMessage
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.IxneNorUiEventMessage
import com.selrevel.refactor.ixnenor.IxneNorViewMessages
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.RoomState
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.EmojiInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RtmChannelUpdates
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AvatarViewData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.RaisedHandStatusResponse
import com.selrevel.ui.base.ApplicationState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.agora.rtc2.IRtcEngineEventHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bridges the app's event bus and a IxneNorListener. Handlers forward bus events to callbacks,
 * and the send methods wrap arguments into bus events. While callbacks is null, received events
 * are dropped without error.
 */
class EventBusMediatorInterfaceImp : EventBusMediatorInterface, LifecycleEventObserver {
    /**
     * Set by registerLifecycleOwnerEventBus or setEventBusCallbacks, and read by every handler
     * through a safe call. The last assignment wins, so one mediator feeds one listener at a time.
     * Because it is a plain Java field, Java callers can also set or clear it directly.
     */
    @JvmField
    var callbacks: IxneNorListener? = null

    /**
     * Defaults to the process-wide default bus. Every register, unregister and post uses whatever
     * this field holds at that moment. Setting it to null turns all of them into silent no-ops.
     * Replacing it while registered leaves this object registered on the earlier bus.
     */
    @JvmField
    var eventBus: EventBus? = EventBus.getDefault()

    /**
     * Registration follows the owner's state. Any of the three upward events registers and any of
     * the three downward events unregisters, so events posted while the owner is paused or stopped
     * are not delivered here. Repeated upward events are harmless because registerEventBus checks
     * isRegistered first. ON_ANY falls to the else branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                registerEventBus()
            }
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                unregisterEventBus()
            }
            else -> Unit
        }
    }

    /**
     * Adding the observer makes the lifecycle replay the events up to the owner's current state
     * during addObserver. For example, an already resumed owner produces ON_CREATE, ON_START and
     * ON_RESUME, so the bus is registered before this call returns. The listener is assigned only
     * afterwards, so anything delivered in that gap meets a null callbacks and is dropped.
     */
    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        registerLifecycle: Boolean
    ) {
        owner.lifecycle.addObserver(this)
        this.callbacks = callbacksInterface
    }

    /**
     * Swaps the listener without touching bus registration. The new listener sees only events
     * delivered after this assignment.
     */
    override fun setEventBusCallbacks(eventBusCallbacks: IxneNorListener) {
        callbacks = eventBusCallbacks
    }

    override fun registerEventBus() {
        this.eventBus?.let {
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }
    }

    /**
     * Guarded the same way, so calling this while not registered does nothing.
     */
    override fun unregisterEventBus() {
        this.eventBus?.let {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
    }

    override fun postEvent(event: Any) {
        this.eventBus?.let {
            it.post(event)
        }
    }

    // Drops every sticky event held by the bus
    override fun clearSubscribers() {
        // Registrations, including this object's, and the callbacks field are left as they are.
        this.eventBus?.removeAllStickyEvents()
    }


    /**
     * Every handler except handleMessageEvents uses the default POSTING mode. The listener
     * therefore runs synchronously on whichever thread called post, and a slow callback holds up
     * that poster.
     */
    @Subscribe
    fun handleDvActionEvents(action: IxneNorActionEvent) {
        callbacks?.onDvActionEventReceived(action)
    }

    @Subscribe
    fun handleDvEvents(message: IxneNorEvent) {
        callbacks?.onDvEventReceived(message)
    }

    @Subscribe
    fun handleDvPingEvents(ping: IxneNorPingEvent) {
        callbacks?.onDvPingReceived(ping)
    }

    /**
     * Receives the whole BROADCAST_ACTION or PEER_ACTION wrapper, peer id included. The inner
     * RTMEvent is not unwrapped or re-posted.
     */
    @Subscribe
    fun handeDvRtmEvents(message: IxneNorRtmEvent) {
        callbacks?.onDvRtmReceived(message)
    }

    @Subscribe
    fun handleDvServiceEvents(message: IxneNorServiceEvent) {
        callbacks?.onDvServiceEventReceived(message)
    }

    @Subscribe
    fun handleDvServicePingEvents(pingMessage: IxneNorServicePingEvent) {
        callbacks?.onDvServicePingReceived(pingMessage)
    }

    @Subscribe
    fun handleDvStateEvents(state: IxneNorStateEvent) {
        callbacks?.onDvStateEventReceived(state)
    }

    /**
     * Gets every IxneNorUiEvent whatever its message, including the sticky avatar posts at the
     * moment they are made. Telling the messages apart is left to the listener.
     */
    @Subscribe
    fun handleDvUiEvents(event: IxneNorUiEvent) {
        callbacks?.onDvUiEventReceived(event)
    }

    @Subscribe
    fun handleDvViewEvents(message: IxneNorViewEvent) {
        callbacks?.onDvViewEventReceived(message)
    }

    /**
     * Gets plain RTMEvent posts, including the sticky UPLOAD_AVATAR_LOCAL one when it is posted.
     * It does not get the RTMEvent nested inside an IxneNorRtmEvent, which only arrives as part of
     * the wrapper through handeDvRtmEvents.
     */
    @Subscribe
    fun handleRtmEvents(rtmEvent: RTMEvent) {
        callbacks?.onRtmEventReceived(rtmEvent)
    }

    /**
     * The only handler pinned to the main thread. A post from the main thread is delivered at
     * once, while a post from another thread is queued to the main looper, so the listener may
     * touch views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvents(messageEvent: NotificationPayload) {
        callbacks?.onMessageEventReceived(messageEvent)
    }

    /**
     * The flags are passed positionally in the order wasRemoved, wasClosed, isCamp, which is not
     * this method's parameter order. The constructor's positions decide which field each flag
     * lands in, so a change to either signature must keep them aligned.
     */
    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBus?.post(
            IxneNorEvent(IxneNorMessages.GHOST_OUT, wasRemoved, wasClosed, isCamp))
    }

    /**
     * Named arguments pin isClearTop and isCamp to their fields whatever the constructor order.
     * Any other fields keep their defaults.
     */
    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBus?.post(IxneNorServicePingEvent(IxneNorServicePingMessages.RETURN_TO_ROOM, isClearTop = isClearTop, isCamp = isCamp))
    }

    /**
     * Logging is only a side effect, and the two posts at the end always run, even for a null room
     * or a room with no role-1 stage user. Example: the role-1 user has id A, the saved user is B,
     * and audio_logs is true, so audio_me_ghost_out is logged with room_id set to room.name. If A
     * equals B, or the flag is false, nothing is logged.
     */
    override fun onRoomUpdated(room: Room?) {
        // Logged only when the stage user with role 1 is not the current user
        room?.stage_users?.firstOrNull { it.role == 1 }?.let {
            if (it.userId != ApplicationState.instance.preferences.user.userId) {
                val data = Bundle()
                data.putString("room_id", room.name)
                // getBoolean returns the currently active value, which is false when the key has
                // no value.
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                if (firebaseRemoteConfig.getBoolean("audio_logs"))
                    Firebase.analytics.logEvent("audio_me_ghost_out", data)
            }
        }

        // The no-argument call takes the default values declared for postDvEventGhostOut on
        // EventBusMediatorInterface, since a Kotlin override inherits them. Ghost-out is posted
        // before service-finished, so subscribers on one thread see them in that order.
        postDvEventGhostOut()
        sendServiceFinished()
    }

    /**
     * The GETUSERS request is posted first and unconditionally. Only the analytics log depends on
     * audio_logs, and its reason is fixed to inconsistency.
     */
    override fun onRoomInconsistency(roomName: String) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.GETUSERS))
        val data = Bundle()
        data.putString("reason", "inconsistency")
        data.putString("room_id", roomName)
        if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs"))
            Firebase.analytics.logEvent("audio_app_update_room", data)
    }

    override fun sendUserJoin(userId: String) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.USER_JOIN, userId))
    }

    /**
     * Takes the numeric Agora id, while sendUserJoin takes a String user id, so the two events
     * carry different id kinds.
     */
    override fun sendUserLeft(agoraId: Int) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.USER_LEFT, agoraId))
    }

    override fun sendUserCount(count: Int) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.UPDATE_USER_COUNT, count))
    }

    /**
     * Carries no count, unlike sendUserCount, which puts the Int into the event.
     */
    override fun sendWebUserCount() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.UPDATE_USER_WEB_COUNT))
    }

    override fun sendUserData(data: IxneNorUser) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.DATA_USER, data))
    }

    override fun sendLocalUserData() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.DATA_USER_LOCAL))
    }

    override fun sendJoinCamp() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.JOIN_CAMP))
    }

    override fun sendLeaveCamp() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.LEAVE_CAMP))
    }

    /**
     * Posted non-sticky, unlike sendAvatarChangedComplete, so only subscribers registered right
     * now receive it.
     */
    override fun sendAvatarChanged(user: AgoraUser) {
        eventBus?.post(IxneNorUiEvent(IxneNorUiEventMessage.AVATAR_CHANGED, user))
    }

    /**
     * Posted sticky, so the bus keeps this event after delivery. EventBus keeps one sticky event
     * per class, so this, REQUEST_AVATAR_CHANGED and any other sticky IxneNorUiEvent replace
     * one another. None of the handlers here use sticky = true, so this object only gets it if
     * registered at the moment of posting.
     */
    override fun sendAvatarChangedComplete(user: AgoraUser?) {
        eventBus?.postSticky(
            IxneNorUiEvent(
                IxneNorUiEventMessage.AVATAR_CHANGED_COMPLETE,
                user
            )
        )
    }

    override fun sendChannelClosed() {
        // A BROADCAST_ACTION carries an empty peer id. PEER_ACTION events below carry the target
        // peer id instead.
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.CHANNEL_CLOSED)
            )
        )
    }

    override fun sendUserLeftUi(userId: Int) {
        // Only userId is passed by name. The other IxneNorUiEvent fields keep their defaults.
        eventBus?.post(IxneNorUiEvent(IxneNorUiEventMessage.USER_LEFT, userId = userId))
    }

    override fun sendUserLeftAudience(userId: Int) {
        eventBus?.post(IxneNorUiEvent(IxneNorUiEventMessage.USER_LEFT_AUDIENCE, userId = userId))
    }

    override fun sendUserLeftStage(userId: Int) {
        eventBus?.post(IxneNorUiEvent(IxneNorUiEventMessage.USER_LEFT_STAGE, userId = userId))
    }

    /**
     * Named arguments keep isMuted and userId in their own fields whatever the constructor order.
     */
    override fun sendUserMuted(userId: Int, isMuted: Boolean) {
        eventBus?.post(IxneNorUiEvent(IxneNorUiEventMessage.USER_MUTED, isMuted = isMuted, userId = userId))
    }

    /**
     * PEER_ACTION wrapper: the peerId travels on the wrapper and the LoveInfo on the inner
     * RTMEvent, so a receiver gets both the target and the payload.
     */
    override fun sendLove(peerId: String, data: LoveInfo) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.PEER_ACTION, peerId,
                RTMEvent(RTMEvent.EventTypes.LOVE, data)
            )
        )
    }

    /**
     * Makes two posts with equal but separate EmojiInfo objects: first a plain EMOJI_LOCAL
     * RTMEvent, then an EMOJI broadcast wrapper. Subscribers on one thread see them in that order.
     */
    override fun sendEmoji(userId: Int, emoji: String) {
        eventBus?.post(
            RTMEvent(
                RTMEvent.EventTypes.EMOJI_LOCAL, EmojiInfo(
                    emoji = emoji,
                    userId = userId
                )
            )
        )
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.EMOJI, EmojiInfo(
                    emoji = emoji,
                    userId = userId
                ))
            )
        )
    }

    override fun sendMoveToAudience(peerId: String) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.PEER_ACTION, peerId,
                RTMEvent(RTMEvent.EventTypes.MOVE_TO_AUDIENCE)
            )
        )
    }

    /**
     * Sticky and keyed by IxneNorUiEvent's class, like AVATAR_CHANGED_COMPLETE. Whichever of
     * the two is posted last is the one a later sticky subscriber sees.
     */
    override fun sendRequestAvatarChanged() {
        eventBus?.postSticky(IxneNorUiEvent(IxneNorUiEventMessage.REQUEST_AVATAR_CHANGED))
    }

    /**
     * Same shape as the other PEER_ACTION sends. The let block only adds the null check on
     * eventBus.
     */
    override fun sendMuteUser(peerId: String) {
        eventBus?.let {
            it.post(
                IxneNorRtmEvent(
                    IxneNorRTMMessage.PEER_ACTION, peerId,
                    RTMEvent(RTMEvent.EventTypes.MUTE_USER)
                )
            )
        }
    }

    override fun sendUpdatePermission(permissions: ChannelPermissions) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.UPDATE_PERMISSION, permissions))
    }

    /**
     * Only channelName is named, so the other IxneNorEvent fields take their defaults.
     */
    override fun sendEnterNewRoom(channelName: String) {
        eventBus?.post(IxneNorEvent(IxneNorMessages.ENTER_NEW_ROOM, channelName = channelName))
    }

    override fun sendCreateNewRoom() {
        eventBus?.post(IxneNorEvent(IxneNorMessages.CREATE_NEW_ROOM))
    }

    /**
     * Sticky on RTMEvent's class, so it replaces any earlier sticky RTMEvent and is the one a
     * later sticky = true subscriber receives. The non-sticky RTMEvent posts in this class do not
     * replace it. clearSubscribers removes it.
     */
    override fun sendUploadAvatarLocal(rtmDataItem: String?) {
        eventBus?.postSticky(RTMEvent(RTMEvent.EventTypes.UPLOAD_AVATAR_LOCAL, rtmDataItem))
    }

    override fun sendRemoveUser(peerId: String) {
        eventBus?.let {
            it.post(
                IxneNorRtmEvent(
                    IxneNorRTMMessage.PEER_ACTION, peerId,
                    RTMEvent(RTMEvent.EventTypes.REMOVE_USER)
                )
            )
        }
    }

    override fun sendMoveToStage(peerId: String) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.PEER_ACTION, peerId,
                RTMEvent(RTMEvent.EventTypes.MOVE_TO_STAGE)
            )
        )
    }

    override fun sendReadPendingNotification() {
        eventBus?.post(IxneNorServiceEvent(IxneNorServiceMessages.READ_PENDING_NOTIFICATION))
    }

    override fun sendMoveToStageAccepted() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.MOVE_TO_STAGE_ACCEPTED))
    }

    override fun sendMoveToStageDenied() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.MOVE_TO_STAGE_DENIED))
    }

    override fun sendMovedToStage() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.MOVED_TO_STAGE))
    }

    /**
     * permission may be null and is passed through unchanged as the inner event's data.
     */
    override fun sendPromoteToModerator(peerId: String, permission: HashPermission?) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.PEER_ACTION, peerId,
                RTMEvent(RTMEvent.EventTypes.PROMOTE_TO_MODERATOR, permission)
            )
        )
    }

    override fun sendPromoteModeratorLocal(user: AgoraUser) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.PROMOTE_MODERATOR_LOCAL, user))
    }

    /**
     * Peer-targeted counterpart of sendRemoveModeratorLocal, which posts a plain event carrying
     * the AgoraUser instead of a peer id.
     */
    override fun sendRemoveModerator(peerId: String) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.PEER_ACTION, peerId,
                RTMEvent(RTMEvent.EventTypes.REMOVE_TO_MODERATOR)
            )
        )
    }

    override fun sendRemoveModeratorLocal(user: AgoraUser) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.REMOVE_MODERATOR_LOCAL, user))
    }

    override fun sendPromoteToMasterModerator(peerId: String, data: HashPermission) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.PEER_ACTION, peerId,
                RTMEvent(RTMEvent.EventTypes.PROMOTE_TO_MASTER_MODERATOR, data)
            )
        )
    }

    override fun sendPromoteMasterModeratorLocal(user: AgoraUser) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.PROMOTE_MASTER_MODERATOR_LOCAL, user))
    }

    override fun sendRemoveMasterModeratorLocal(user: AgoraUser) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.REMOVE_MASTER_MODERATOR_LOCAL, user))
    }

    /**
     * Requests and responses are separate RTMEvent types, and nothing here ties a
     * RESPONSE_SERVICE_STATUS post to a particular request.
     */
    override fun sendRequestServiceStatus() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.REQUEST_SERVICE_STATUS))
    }

    override fun sendServiceStatusRunning() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.RESPONSE_SERVICE_STATUS_RUNNING))
    }

    override fun sendServiceStatusStopped() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.RESPONSE_SERVICE_STATUS_STOPPED))
    }

    override fun sendGetRoomRequest() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.GET_ROOM_FROM_SERVICE_REQUEST))
    }

    override fun sendGetRoomResponse(room: Room) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.GET_ROOM_FROM_SERVICE_RESPONSE, room))
    }

    override fun sendFloatingBarAvatarsChanged(users: AvatarViewData) {
        eventBus?.post(
            RTMEvent(
                RTMEvent.EventTypes.NOTIFY_DV_FLOATING_BAR_AVATARS_CHANGED, users
            )
        )
    }

    override fun sendRequestUserAvatars() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.REQUEST_GET_USER_AVATARS))
    }

    /**
     * Broadcast wrapper, unlike the pin-link request and response sends below, which post plain
     * RTMEvents.
     */
    override fun sendShowPinLink(pinLinkData: PinLinkData) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.SHOW_PIN_LINK, pinLinkData)
            )
        )
    }

    override fun sendRequestPostPinLink(data: PinLinkData?) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.REQUEST_POST_PIN_LINK, data))
    }

    override fun sendResponseGetPinLink(data: PinLinkData?) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.RESPONSE_GET_PIN_LINK, data))
    }

    override fun sendHasMuteChannel() {
        eventBus?.post(
            IxneNorRtmEvent(IxneNorRTMMessage.BROADCAST_ACTION, "", RTMEvent(RTMEvent.EventTypes.HAS_MUTE_CHANNEL))
        )
    }

    override fun sendMakeRoomPublic() {
        eventBus?.post(IxneNorRtmEvent(IxneNorRTMMessage.BROADCAST_ACTION, "", RTMEvent(RTMEvent.EventTypes.MAKE_ROOM_PUBLIC)))
    }

    override fun sendRequestGetPinLink() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.REQUEST_GET_PIN_LINK))
    }

    override fun sendChangeTopic(topic: String) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.CHANGE_TOPIC, RtmChannelUpdates(topic))
            )
        )
    }

    /**
     * Carries a default-constructed PinLinkData rather than null, so a receiver reading the data
     * gets an object with default fields.
     */
    override fun sendHidePinLink() {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.HIDE_PIN_LINK, PinLinkData())
            )
        )
    }

    override fun sendLowerHandUi(lowerHandUserId: Int) {
        eventBus?.post(IxneNorUiEvent(IxneNorUiEventMessage.LOWER_HAND, userId = lowerHandUserId))
    }

    override fun sendShowRejoin(rtmDataItem: Boolean) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.SHOW_REJOIN, rtmDataItem))
    }

    override fun sendPingStillAlive(room: Room, user: AgoraUser) {
        eventBus?.post(IxneNorPingEvent(IxneNorPingMessages.STILL_ALIVE, room, user))
    }

    override fun sendRaiseHand(data: RaiseHandRequest) {
        eventBus?.post(IxneNorRtmEvent(IxneNorRTMMessage.BROADCAST_ACTION, "", RTMEvent(RTMEvent.EventTypes.RAISEHAND, data)))
    }

    /**
     * Posts a view event, separate from the MAKE_ROOM_PUBLIC broadcast of sendMakeRoomPublic.
     * Calling one does not post the other.
     */
    override fun sendMakePublic() {
        eventBus?.post(IxneNorViewEvent(IxneNorViewMessages.MAKE_PUBLIC))
    }

    override fun sendRaiseHandOff(data: RaisedHandStatusResponse) {
        eventBus?.post(IxneNorRtmEvent(IxneNorRTMMessage.BROADCAST_ACTION, "", RTMEvent(RTMEvent.EventTypes.RAISEHAND_OFF, data)))
    }

    override fun sendLowerHand(data: RaiseHandRequest) {
        eventBus?.post(IxneNorRtmEvent(IxneNorRTMMessage.BROADCAST_ACTION, "", RTMEvent(RTMEvent.EventTypes.LOWER_HAND, data)))
    }

    /**
     * Builds a RaiseHandRequest from loose values and posts the same LOWER_HAND broadcast shape as
     * sendLowerHand. The constructor receives avatar before userName, the reverse of this method's
     * parameters, so the positions there decide which field each value fills.
     */
    override fun sendLowerHandRequest(userId: Int, hasMicOn: Int, userName: String, avatar: String, realName: String) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.LOWER_HAND, RaiseHandRequest(userId, hasMicOn, avatar, userName, realName))
            )
        )
    }

    /**
     * target is passed positionally as the view event's second field. sendChannelUserLeft mirrors
     * this with USER_DISCONECTED.
     */
    override fun sendChannelUserJoined(target: Int) {
        eventBus?.post(
            IxneNorViewEvent(
                IxneNorViewMessages.USER_CONECTED, target
            )
        )
    }

    override fun sendChannelUserLeft(target: Int) {
        eventBus?.post(
            IxneNorViewEvent(
                IxneNorViewMessages.USER_DISCONECTED,
                target
            )
        )
    }

    /**
     * Only volumeInfos is named, so the other view event fields keep their defaults.
     */
    override fun sendChannelAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        eventBus?.post(
            IxneNorViewEvent(
                IxneNorViewMessages.SPEAKERS,
                volumeInfos = speakers
            )
        )
    }

    /**
     * Also posted at the end of onRoomUpdated, right after the ghost-out event.
     */
    override fun sendServiceFinished() {
        eventBus?.post(IxneNorViewEvent(IxneNorViewMessages.SERVICE_FINISHED))
    }

    override fun sendReconnected() {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.RECONNECTED))
    }

    /**
     * Unlike sendReconnected, this carries the Room as data.
     */
    override fun sendReconnectedLocal(room: Room) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.RECONNECTED_LOCAL, room))
    }

    override fun sendServiceStillAlive() {
        eventBus?.post(
            IxneNorServicePingEvent(
                IxneNorServicePingMessages.STILL_ALIVE
            )
        )
    }

    /**
     * RoomState takes room, broadcastState, roomToken, channel, an order different from this
     * method's parameters, and each value goes to its position there.
     */
    override fun sendRoomState(channel: String, broadcastState: Int, room: Room, roomToken: String) {
        eventBus?.post(
            IxneNorStateEvent(
                IxneNorStateMessage.UPDATE_ROOM_STATE,
                RoomState(room, broadcastState, roomToken, channel)
            )
        )
    }

    /**
     * UNMUTE, MUTE and TO_AUDIENCE are IxneNorEvents with no payload, and this object receives
     * them through handleDvEvents.
     */
    override fun sendUnmute() {
        eventBus?.post(IxneNorEvent(IxneNorMessages.UNMUTE))
    }

    override fun sendMute() {
        eventBus?.post(IxneNorEvent(IxneNorMessages.MUTE))
    }

    override fun sendToAudience() {
        eventBus?.post(IxneNorEvent(IxneNorMessages.TO_AUDIENCE))
    }

    /**
     * Broadcasts with an empty peer id and no data. sendEnableChatroom is its counterpart with
     * ENABLE_CHATROOM.
     */
    override fun sendDisableChatroom() {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.DISABLE_CHATROOM)
            )
        )
    }

    override fun sendEnableChatroom() {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.ENABLE_CHATROOM)
            )
        )
    }

    override fun sendRaiseHandOn(data: RaisedHandStatusResponse) {
        eventBus?.post(IxneNorRtmEvent(IxneNorRTMMessage.BROADCAST_ACTION, "", RTMEvent(RTMEvent.EventTypes.RAISEHAND_ON, data)))
    }

    /**
     * Posts USER_MUTE with the target id and the mute flag passed positionally.
     */
    override fun sendUserSpeaking(target: Int, isMuted: Boolean) {
        eventBus?.post(
            IxneNorViewEvent(
                IxneNorViewMessages.USER_MUTE,
                target, isMuted
            )
        )
    }

    /**
     * Same IxneNorUser payload as sendBroadcastUserInfo, but posted as a plain DATA_USER RTMEvent.
     * It therefore reaches RTMEvent subscribers such as handleRtmEvents, not the wrapper handlers.
     */
    override fun sendUserPermissions(channel: String, permissions: ChannelPermissions, user: AgoraUser) {
        eventBus?.post(RTMEvent(RTMEvent.EventTypes.DATA_USER, IxneNorUser(channel, permissions, user)))
    }

    // Broadcast with the event type left at its default
    override fun sendBroadcastUser(channel: String, permissions: ChannelPermissions, user: AgoraUser) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(data = IxneNorUser(channel, permissions, user))
            )
        )
    }

    /**
     * Differs from sendBroadcastUser only in setting DATA_USER explicitly instead of leaving the
     * event type at its default.
     */
    override fun sendBroadcastUserInfo(channel: String, permissions: ChannelPermissions, user: AgoraUser) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.DATA_USER, IxneNorUser(channel, permissions, user))
            )
        )
    }

    /**
     * Uses DATA_MM instead of DATA_USER, with the same IxneNorUser payload built from channel,
     * permissions and user.
     */
    override fun sendMasterModeratorData(channel: String, permissions: ChannelPermissions, user: AgoraUser) {
        eventBus?.post(
            IxneNorRtmEvent(
                IxneNorRTMMessage.BROADCAST_ACTION, "",
                RTMEvent(RTMEvent.EventTypes.DATA_MM, IxneNorUser(channel, permissions, user))
            )
        )
    }

    override fun sendGetUserInfoRequest() {
        eventBus?.post(
            RTMEvent(RTMEvent.EventTypes.GET_USER_INFORMATION_REQUEST)
        )
    }

    override fun sendGetUserInfoResponse(user: AgoraUser) {
        eventBus?.post(
            RTMEvent(RTMEvent.EventTypes.GET_USER_INFORMATION_RESPONSE, user)
        )
    }



}
