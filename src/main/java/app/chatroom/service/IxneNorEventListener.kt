/*
 * Passes events from the IxneNor listener interface into ChatRoomService. Only two callbacks have
 * code. onDvEventReceived reacts to the event message's enum ordinal. onRtmEventReceived unmutes
 * the local user when an RTM promote-master-moderator event names that user. Every other callback
 * has an empty body, so those events are received and dropped.
 */
package app.chatroom.service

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
import com.selrevel.refactor.chatroom.services.ChatRoomService
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class IxneNorEventListener(private val chatRoomService: ChatRoomService): IxneNorListener {

    override fun onDvEventReceived(event: IxneNorEvent) {
        // Notification types are matched by their position in the enum
        when (event.message.ordinal) {
            // Ordinals 0, 1 and 2 all stop the LantaRen service. An ordinal that no branch lists
            // passes through the when with no effect, because it is a statement with no else.
            0, 1, 2 -> chatRoomService.onStopLantaRenService()
            7 -> TODO()
        }
    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {

    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        when (rtmEvent.type) {
            RTMEvent.EventTypes.PROMOTE_MASTER_MODERATOR_LOCAL -> {
                // For this event type, data must be an AgoraUser, otherwise the cast throws
                // ClassCastException.
                val data = rtmEvent.data as AgoraUser
                // uid is read from the service manager's current user when the event arrives.
                // Comparing it with data.id means only the promotion of this client's own user
                // triggers the unmute.
                val uid = chatRoomService.serviceManager.user.userId
                if (data.id == uid) {
                    chatRoomService.unMuteNewMasterModerator(uid)
                }
            }

            else -> {
            }
        }
    }

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {

    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {

    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {

    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {

    }

    override fun onDvPingReceived(ping: IxneNorPingEvent) {

    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {

    }

    override fun onDvActionEventReceived(action: IxneNorActionEvent) {

    }

    override fun onDvStateEventReceived(state: IxneNorStateEvent) {

    }
}
