package app.lantaren.listeners

import app.anim.ViewAnimations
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
import app.utils.ImageLoader
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.IxneNorViewMessages
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.lantaren.HandleMessage1
import com.selrevel.refactor.ixnenor.lantaren.HandleMessage2
import com.selrevel.refactor.ixnenor.lantaren.HandleMessage3
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents1_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents10_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents11
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents12_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents13_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents14
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents15
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents16_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents17_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents18_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents19_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents2_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents20_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents21_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents22_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents23_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents24
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents5
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents6
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents7
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents8_1
import com.selrevel.refactor.ixnenor.lantaren.HandleRtmEvents9
import com.selrevel.refactor.ixnenor.lantaren.RoomClosed
import com.selrevel.refactor.ixnenor.lantaren.UpdateRoom
import com.selrevel.refactor.ixnenor.lantaren.UpdateUserInstance
import com.selrevel.refactor.ixnenor.lantaren.ChangeUserMuteState
import com.selrevel.refactor.ixnenor.lantaren.VerifyPendingInvitesForStage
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
 * Routes voice-room events to the fragment; most branches pass a handler object to runIfAttached,
 * and unmatched events are ignored.
 */
class LantaRenEventListener(val fragment: LantaRenWithServiceFragment) :
    IxneNorListener {
    override fun onDvViewEventReceived(event: IxneNorViewEvent) {
        with(fragment) {
            with(event.message) {
                when (this) {
                    // Only USER_OPENED is acted on; other view messages fall through to the empty
                    // branch.
                    IxneNorViewMessages.USER_OPENED -> {
                        runIfAttached(HandleMessage3(fragment, event))
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * These event kinds are accepted but have no effect on this screen.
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
                // Inserting or reordering enum entries before these positions silently changes
                // which handler runs.
                5 -> runIfAttached(HandleMessage1(this))
                6 -> runIfAttached(HandleMessage2(this))
                else -> {  }
            }

        }
    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {
        with(fragment) {
            when (message.event?.type) {
                RTMEvent.EventTypes.PIN_LINK_ADDED -> {
                    val data = message.event?.data
                    // The cast throws if the event has no data or data of another type, so
                    // PIN_LINK_ADDED must carry a PinLinkData.
                    val pinLinkData = data as PinLinkData
                    lantaRenViewModel.pinnedLink = pinLinkData
                    showPinLink(pinLinkData)
                }
                RTMEvent.EventTypes.PIN_LINK_REMOVED -> {
                    lantaRenViewModel.pinnedLink = null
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

                // Inserting or reordering RTMEvent.EventTypes entries shifts these positions and
                // sends payloads to handlers expecting another type.
                0 -> {
                    // The stage check runs only while the screen is visible and resumed, and only
                    // for agoraRole 2. Otherwise the invite is only recorded on the current user.
                    if (isVisible && isResumed) {
                        val userName: String = getUserDisplayName(rtmEvent.senderId)
                        if (sessionUser.agoraRole == 2) {
                            runIfAttached(VerifyPendingInvitesForStage(fragment, userName))
                        }
                    } else {
                        lantaRenViewModel.currentUser?.isPendingInviteToStage(getUserDisplayName(rtmEvent.senderId))
                    }
                }

                1 -> {
                    lantaRenViewModel.refresh()
                }

                4 -> {
                    runIfAttached(HandleRtmEvents7(fragment))
                }

                6 -> {
                    runIfAttached(HandleRtmEvents9(fragment))
                }

                9 -> {
                    // Each cast like this throws if data is missing or of another type, so the
                    // event type fixes the payload class.
                    runIfAttached(HandleRtmEvents1_1(fragment, rtmEvent.data as RaiseHandRequest))
                }

                10 -> {
                    runIfAttached(HandleRtmEvents6(rtmEvent, fragment))
                }

                12 -> {
                    // The count is written to room before the handler runs, so the handler sees
                    // the new value.
                    room.user_count = rtmEvent.data as Int
                    runIfAttached(HandleRtmEvents5(fragment))
                }

                14 -> {
                    runIfAttached(HandleRtmEvents2_1(fragment, rtmEvent.data as RaiseHandRequest))
                }

                16 -> {
                    runIfAttached(HandleRtmEvents8_1(fragment, rtmEvent.data as Int))
                }

                17 -> {
                    runIfAttached(HandleRtmEvents10_1(fragment, rtmEvent.data as RtmChannelUpdates))
                }

                18 -> {
                    // As with the count, room fields change first and then the handler reads them.
                    room.room_type.id = 1
                    runIfAttached(HandleRtmEvents11(fragment))
                }

                19 -> {
                    room.raise_hand_status = 2
                    runIfAttached(HandleRtmEvents15(fragment))
                }

                20 -> {
                    room.raise_hand_status = 1
                    runIfAttached(HandleRtmEvents14(fragment))
                }

                22 -> {
                    val loveInfo = rtmEvent.data as LoveInfo
                    // Both numbers are stored as text; for example, loves 12 becomes "12".
                    room.loves = loveInfo.loves.toString()
                    room.revenue = loveInfo.revenue.toString()
                    runIfAttached(HandleRtmEvents12_1(fragment))
                }

                24 -> {
                    runIfAttached(HandleRtmEvents22_1(fragment, rtmEvent.data as ChannelPermissions))
                }

                25 -> {
                    runIfAttached(HandleRtmEvents21_1(fragment, rtmEvent.data as AgoraUser))
                }

                26 -> {
                    runIfAttached(HandleRtmEvents20_1(fragment, rtmEvent.data as AgoraUser))
                }

                27 -> {
                    runIfAttached(HandleRtmEvents19_1(fragment, rtmEvent.data as AgoraUser))
                }

                28 -> {
                    runIfAttached(HandleRtmEvents16_1(fragment, rtmEvent.data as AgoraUser))
                }

                31 -> {
                    runIfAttached(HandleRtmEvents17_1(fragment, rtmEvent.data as Room))
                }

                32 -> {
                    runIfAttached(HandleRtmEvents18_1(rtmEvent.data as Boolean, fragment))
                }

                // Both positions carry EmojiInfo and share one handler.
                33, 34 -> {
                    runIfAttached(HandleRtmEvents13_1(fragment, rtmEvent.data as EmojiInfo))
                }

                36 -> {
                    // After the swap both adapters are fully refreshed. A null adapter is skipped.
                    lantaRenViewModel.currentUser = rtmEvent.data as AgoraUser
                    audienceAdapter?.notifyDataSetChanged()
                    membersAdapter?.notifyDataSetChanged()
                }

                38 -> {
                    // The room is replaced before UpdateRoom runs, so it works from the new data.
                    lantaRenViewModel.room = rtmEvent.data as Room
                    runIfAttached(UpdateRoom(fragment))
                }

                41 -> {
                    runIfAttached(HandleRtmEvents23_1(fragment, rtmEvent.data as PinLinkData))
                }

                42 -> {
                    runIfAttached(HandleRtmEvents24(fragment))
                }

                44 -> {
                    // This cast accepts null. A null link, or one whose isNull() is true, clears
                    // the pin instead of showing it.
                    val link = rtmEvent.data as PinLinkData?
                    if (link != null && !link.isNull()) {
                        lantaRenViewModel.pinnedLink = link
                        showPinLink(link)
                    } else {
                        lantaRenViewModel.pinnedLink = null
                        hidePinLink()
                    }
                }

                // Positions 46 and 47 run the same check.
                46 -> {
                    lantaRenViewModel.currentUser?.isPendingInviteToStage()
                }
                47 -> {
                    lantaRenViewModel.currentUser?.isPendingInviteToStage()
                }

                53 -> {
                    // Unlike the handler branches, this code runs without runIfAttached, and
                    // binding!! throws if the view binding is null.
                    with(binding!!.joinCampLayout) {
                        ViewAnimations.hideAnimated(joinCamp)
                        ViewAnimations.hideAnimated(joinCampContent)
                    }
                }

                54 -> {
                    with(binding!!.joinCampLayout) {
                        ViewAnimations.showAnimated(joinCamp)
                        ViewAnimations.showAnimated(joinCampContent)
                        // The listener is set each time the layout is shown, replacing any earlier
                        // one.
                        joinCampContent.setOnClickListener(JoinCampClickListener(fragment))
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

                // The branches are not in numeric order; only the position values matter.
                16 -> {
                    // topic must be non-null for this event, or the !! throws.
                    updateTopic(event.topic!!)
                }

                20 -> {
                    // user must be non-null here, or !! throws. ImageLoader.updateRoomUser runs
                    // before the handler receives the same user object.
                    event.user!!.apply {
                        ImageLoader.updateRoomUser(room, this)
                        runIfAttached(UpdateUserInstance(fragment, this))
                    }
                }

                15 -> {
                    // The flag is set before the RoomClosed handler and does not depend on it.
                    shouldLeaveOnResume = true
                    runIfAttached(RoomClosed(fragment))
                }

                10 -> {
                    val userId = event.userId
                    val isMuted = event.isMuted
                    runIfAttached(ChangeUserMuteState(fragment, userId, isMuted))
                }

                1 -> {
                    audienceAdapter.clearRaisedHand(event.userId)
                    // The raise-hand icon resets only when no other user still has a hand raised.
                    if (hasOtherRaisedHand(event.userId).not()) resetRaiseHandIcon()
                }
                else-> {

                }
            }

        }
    }
}
