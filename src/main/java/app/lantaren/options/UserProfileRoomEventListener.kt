/*
 * Reacts to UI and RTM events for one options bottom sheet, which it holds and whose args it
 * reads. Of all the callbacks, only the UI-event and RTM-event ones do anything. A matching avatar
 * change updates the clicked user and schedules a runnable on the main looper 300 ms later.
 * Selected RTM types either hand runnables to the activity's UI thread or navigate back. The
 * listener keeps no state of its own beyond the sheet reference.
 */
package app.lantaren.options

import android.os.Handler
import android.os.Looper
import app.ui.support.NotificationPayload
import app.ixnenor.listener.IxneNorListener
import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.IxneNorUiEventMessage
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.userprofileroom.RtmEventsUserRoleUpdate
import com.selrevel.refactor.ixnenor.userprofileroom.RtmEventsRefresh
import com.selrevel.refactor.ixnenor.userprofileroom.RtmEventsSessionRoleUpdate
import com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser

class UserProfileRoomEventListener(private val bottomSheet: UserProfileRoomOptionsBottomSheet) :
    IxneNorListener {

    /**
     * This and the other empty overrides leave the sheet untouched for their event kinds.
     */
    override fun onDvPingReceived(ping: IxneNorPingEvent) {
    }

    override fun onDvEventReceived(event: IxneNorEvent) {
    }

    override fun onDvStateEventReceived(state: IxneNorStateEvent) {
    }

    /**
     * Acts only on AVATAR_CHANGED_COMPLETE, and only when the event's user has the same id as the
     * sheet's clicked user; every other message falls into the empty else branch.
     */
    override fun onDvUiEventReceived(event: IxneNorUiEvent) {

        when (event.eventMessage) {
            IxneNorUiEventMessage.AVATAR_CHANGED_COMPLETE -> {
                // event.user is asserted non-null here and below, so an avatar event must carry a
                // user.
                if (event.user!!.id == bottomSheet.args.clickedUser.id) {
                    bottomSheet.args.clickedUser.replace(event.user!!)

                    // The Handler is bound to the main looper, so DismissIfSelfRunnable runs on
                    // the main thread after 300 ms, whatever thread delivered the event.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DismissIfSelfRunnable(bottomSheet),
                        300
                    )
                }
            }
            else -> {}
        }
    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {
    }

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {
    }

    override fun onDvActionEventReceived(action: IxneNorActionEvent) {
    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {
    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {
    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        // Event types are matched by the ordinal of their enum constant.
        when (rtmEvent.type.ordinal) {
            // These four ordinals share one branch that posts RtmEventsRefresh to the activity's
            // UI thread.
            25,
            26,
            27,
            28 -> {
                // requireActivity throws IllegalStateException if the sheet is not attached to an
                // activity when the event arrives.
                bottomSheet.requireActivity().runOnUiThread(
                    RtmEventsRefresh(bottomSheet)
                )
            }
            47 -> {
                // Navigates back only when args.fromChatroom is true; otherwise this event type is
                // ignored.
                if (bottomSheet.args.fromChatroom) {
                    bottomSheet.navigateBackWithResult("")
                }
            }
            10 -> {
                // Throws if data is null or is not a IxneNorUser.
                val data = rtmEvent.data as IxneNorUser

                // A null user skips both checks. The id is compared with the clicked user here and
                // with the session user below. If both match, both runnables are posted, the
                // clicked-user one first.
                data.user?.let {
                    if (it.id == bottomSheet.args.clickedUser.id) {
                        bottomSheet.requireActivity().runOnUiThread(
                            RtmEventsUserRoleUpdate(data, bottomSheet)
                        )
                    }
                }

                data.user?.let {
                    if (it.id == bottomSheet.args.sessionUser.id) {
                        bottomSheet.requireActivity().runOnUiThread(
                            RtmEventsSessionRoleUpdate(data, bottomSheet)
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {
    }

}
