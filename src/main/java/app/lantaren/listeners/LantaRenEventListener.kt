/*
 * Routes events from the IxneNor listener callbacks to the wrapped fragment. Simple cases update
 * fragment or view-model state directly, and the rest are wrapped in action objects passed to the
 * fragment's runIfAttached. Several callbacks choose a branch by enum ordinal, so the numeric
 * branches depend on the declaration order of those enums: inserting or reordering constants sends
 * events to different branches. Payloads arrive as untyped data and are cast in each branch, so a
 * payload of the wrong type throws ClassCastException. Unmatched messages fall into empty else
 * branches and are dropped, and six callbacks do nothing at all.
 */
package app.lantaren.listeners

import app.anim.fadeIn
import app.anim.fadeOutAndHide
import app.core.utils.updateUser
import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ixnenor.listener.IxneNorListener
import app.ui.support.NotificationPayload
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.IxneNorViewMessages
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleMessage1
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleMessage2
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleMessage3
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents1Inner1
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents10Inner1
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents11
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents12Inner1
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents13Inner1
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents14
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents15
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents16Inner1
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentHandleRTMEvents17Inner1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents18Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents19Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents2Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents20Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents21Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents22Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents23Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents24Action
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents5Action
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents6Action
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents7Action
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents8Action1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents9Action
import com.selrevel.refactor.ixnenor.lantaren.RoomClosedAction
import com.selrevel.refactor.ixnenor.lantaren.UpdateRoomAction
import com.selrevel.refactor.ixnenor.lantaren.UpdateUserInstanceAction
import com.selrevel.refactor.ixnenor.voiceroom.LantaRenWithServiceFragmentChangeUserMuteState1
import com.selrevel.refactor.ixnenor.lantaren.VerifyPendingInvitesForStageAction
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.EmojiInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RtmChannelUpdates
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData

/**
 * Holds no state of its own; every read and write goes through the fragment passed in.
 */
class LantaRenEventListener(val fragment: LantaRenWithServiceFragment) :
    IxneNorListener {
    /**
     * Only USER_CONECTED is acted on, and the whole event is passed along with the fragment to the
     * action.
     */
    override fun onDvViewEventReceived(event: IxneNorViewEvent) {
        with(fragment) {
            with(event.message) {
                when (this) {
                    IxneNorViewMessages.USER_CONECTED -> {
                        runIfAttached(LantaRenWithServiceFragmentHandleMessage3(fragment, event))
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * IxneNorListener requires these callbacks, but they return Unit without touching the
     * fragment.
     */
    override fun onDvActionEventReceived(action: IxneNorActionEvent) = Unit
    override fun onDvPingReceived(ping: IxneNorPingEvent) = Unit
    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) = Unit
    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) = Unit
    override fun onDvStateEventReceived(state: IxneNorStateEvent) = Unit
    override fun onMessageEventReceived(messageEvent: NotificationPayload) = Unit
    override fun onDvEventReceived(event: IxneNorEvent) {
        with(fragment) {
            // Event messages are matched by their enum position
            when (event.message.ordinal) {
                // Ordinals 5 and 6 map to two message actions that take only the fragment; any
                // other ordinal, for example 7, is ignored.
                5 -> runIfAttached(LantaRenWithServiceFragmentHandleMessage1(this))
                6 -> runIfAttached(LantaRenWithServiceFragmentHandleMessage2(this))
                else -> {  }
            }

        }
    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {
        with(fragment) {
            // The safe call turns a message without an event into a null type, which matches no
            // branch and is ignored.
            when (message.event?.type) {
                RTMEvent.EventTypes.SHOW_PIN_LINK -> {
                    val data = message.event?.data
                    // A plain cast, so null or non-PinLinkData data throws here before the view
                    // model changes; the view model is set before the view so the stored pin
                    // matches what is shown.
                    val pinLinkData = data as PinLinkData
                    lantaRenViewModel.pinLinkData = pinLinkData
                    showPinLink(pinLinkData)
                }
                RTMEvent.EventTypes.HIDE_PIN_LINK -> {
                    // The stored pin is cleared along with hiding it, so the view model and view
                    // agree.
                    lantaRenViewModel.pinLinkData = null
                    hidePinLink()
                }
                else -> {

                }
            }

        }
    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        with(fragment) {
            // Event types are matched by their enum position
            when (rtmEvent.type.ordinal) {

                // When the fragment is visible and resumed, the sender's display name goes to the
                // pending-invite check only if the session user's agoraRole is 2; other roles do
                // nothing. Otherwise the same name is passed straight to targetUser, and nothing
                // happens if targetUser is null.
                0 -> {
                    if (isVisible && isResumed) {
                        val userName: String = getUserDisplayName(rtmEvent.senderId)
                        if (getSessionUser().agoraRole == 2) {
                            runIfAttached(VerifyPendingInvitesForStageAction(fragment, userName))
                        }
                    } else {
                        lantaRenViewModel.targetUser?.isPendingInviteToStage(getUserDisplayName(rtmEvent.senderId))
                    }
                }

                1 -> {
                    // Moves the session user, not the sender of the event, to the audience.
                    lantaRenViewModel.moveToAudience(getSessionUser().id)
                }

                4 -> {
                    runIfAttached(HandleRtmEvents7Action(fragment))
                }

                6 -> {
                    runIfAttached(HandleRtmEvents9Action(fragment))
                }

                9 -> {
                    // The payload must be a RaiseHandRequest; ordinal 14 below expects the same
                    // type but runs a different action.
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents1Inner1(fragment, rtmEvent.data as RaiseHandRequest))
                }

                10 -> {
                    runIfAttached(HandleRtmEvents6Action(rtmEvent, fragment))
                }

                12 -> {
                    // user_count is written outside runIfAttached, before the action is handed
                    // over, so the room already holds the new count; a non-Int payload throws
                    // before either step.
                    getRoom().user_count = rtmEvent.data as Int
                    runIfAttached(HandleRtmEvents5Action(fragment))
                }

                14 -> {
                    runIfAttached(HandleRtmEvents2Action1(fragment, rtmEvent.data as RaiseHandRequest))
                }

                16 -> {
                    runIfAttached(HandleRtmEvents8Action1(fragment, rtmEvent.data as Int))
                }

                17 -> {
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents10Inner1(fragment, rtmEvent.data as RtmChannelUpdates))
                }

                18 -> {
                    // Ordinals 18, 19 and 20 each change the room first and then hand over a
                    // matching action: room_type id becomes 1, or raise_hand_status becomes 2 or
                    // 1.
                    getRoom().room_type.id = 1
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents11(fragment))
                }

                19 -> {
                    getRoom().raise_hand_status = 2
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents15(fragment))
                }

                20 -> {
                    getRoom().raise_hand_status = 1
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents14(fragment))
                }

                22 -> {
                    val loveInfo = rtmEvent.data as LoveInfo
                    // Loves and revenue are stored on the room as strings, for example loves 12
                    // becomes "12", before the action is handed over.
                    getRoom().loves = loveInfo.loves.toString()
                    getRoom().revenue = loveInfo.revenue.toString()
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents12Inner1(fragment))
                }

                24 -> {
                    // Ordinals 24 to 28 differ only in the action used; 25 through 28 each expect
                    // an AgoraUser payload.
                    runIfAttached(HandleRtmEvents22Action1(fragment, rtmEvent.data as ChannelPermissions))
                }

                25 -> {
                    runIfAttached(HandleRtmEvents21Action1(fragment, rtmEvent.data as AgoraUser))
                }

                26 -> {
                    runIfAttached(HandleRtmEvents20Action1(fragment, rtmEvent.data as AgoraUser))
                }

                27 -> {
                    runIfAttached(HandleRtmEvents19Action1(fragment, rtmEvent.data as AgoraUser))
                }

                28 -> {
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents16Inner1(fragment, rtmEvent.data as AgoraUser))
                }

                31 -> {
                    // The payload must be a Room; ordinal 38 instead replaces the view model's
                    // room directly.
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents17Inner1(fragment, rtmEvent.data as Room))
                }

                32 -> {
                    // The payload is cast to non-null Boolean, so a null or non-Boolean payload
                    // throws.
                    runIfAttached(HandleRtmEvents18Action1(rtmEvent.data as Boolean, fragment))
                }

                33, 34 -> {
                    // Ordinals 33 and 34 share one branch, so both build the same emoji action
                    // from an EmojiInfo payload.
                    runIfAttached(LantaRenWithServiceFragmentHandleRTMEvents13Inner1(fragment, rtmEvent.data as EmojiInfo))
                }

                36 -> {
                    // Replacing targetUser uses no action; userAudienceAdapter and agoraEngine are
                    // then told of the data change, and each is skipped when null.
                    lantaRenViewModel.targetUser = rtmEvent.data as AgoraUser
                    userAudienceAdapter?.notifyDataSetChanged()
                    agoraEngine?.notifyDataSetChanged()
                }

                38 -> {
                    // The new room is stored before UpdateRoomAction is handed over, so the view
                    // model already holds it by then.
                    lantaRenViewModel.room = rtmEvent.data as Room
                    runIfAttached(UpdateRoomAction(fragment))
                }

                41 -> {
                    runIfAttached(HandleRtmEvents23Action1(fragment, rtmEvent.data as PinLinkData))
                }

                42 -> {
                    runIfAttached(HandleRtmEvents24Action(fragment))
                }

                44 -> {
                    // A nullable cast, so null data gives null instead of throwing. A missing
                    // link, or one whose isNull() is true, clears and hides the pin, whereas
                    // SHOW_PIN_LINK in onDvRtmReceived throws on null.
                    val link = rtmEvent.data as PinLinkData?
                    if (link != null && !link.isNull()) {
                        lantaRenViewModel.pinLinkData = link
                        showPinLink(link)
                    } else {
                        lantaRenViewModel.pinLinkData = null
                        hidePinLink()
                    }
                }

                46 -> {
                    // Ordinals 46 and 47 both call isPendingInviteToStage with no name, and do
                    // nothing when targetUser is null.
                    lantaRenViewModel.targetUser?.isPendingInviteToStage()
                }
                47 -> {
                    lantaRenViewModel.targetUser?.isPendingInviteToStage()
                }

                53 -> {
                    // binding!! throws if the fragment's binding is null; ordinal 53 fades out the
                    // location text and header, and ordinal 54 fades them back in.
                    with(binding!!.guideContent) {
                        locationText.fadeOutAndHide()
                        headerContainer.fadeOutAndHide()
                    }
                }

                54 -> {
                    with(binding!!.guideContent) {
                        locationText.fadeIn()
                        headerContainer.fadeIn()
                        // Every ordinal-54 event sets a new JoinCampClickListener, replacing the
                        // previous one.
                        headerContainer.setOnClickListener(JoinCampClickListener(fragment))
                    }
                }

                else -> {

                }
            }

        }
    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {
        with(fragment) {
            // Event messages are matched by their enum position
            when (event.eventMessage.ordinal) {

                16 -> {
                    // topic!! throws if this event arrives without a topic.
                    updateTopic(event.topic!!)
                }

                20 -> {
                    event.user!!.apply {
                        // A null user throws. Otherwise the room's copy of the user is updated
                        // first, then the same user object is passed to the action.
                        getRoom().updateUser(this)
                        runIfAttached(UpdateUserInstanceAction(fragment, this))
                    }
                }

                15 -> {
                    // The leave flag is set directly, outside runIfAttached, so it is set whatever
                    // that call does with the action.
                    shouldLeaveOnResume = true
                    runIfAttached(RoomClosedAction(fragment))
                }

                10 -> {
                    val userId = event.userId
                    val isMuted = event.isMuted
                    // userId and isMuted are copied out of the event and passed with the fragment
                    // to the mute-state action.
                    runIfAttached(LantaRenWithServiceFragmentChangeUserMuteState1(fragment, userId, isMuted))
                }

                1 -> {
                    // This user's raised hand is cleared first; the icon is reset only when
                    // hasOtherRaisedHand then reports false for that user id.
                    userAudienceAdapter.clearRaisedHand(event.userId)
                    if (hasOtherRaisedHand(event.userId).not()) resetRaiseHandIcon()
                }
                else-> {

                }
            }

        }
    }
}
