/*
 * Feeds room events into an open raised-hands sheet: a raised hand adds the request, a lowered
 * hand removes it, and a LOWER_HAND ui event removes the user by id. Each change is posted to the
 * UI thread of the sheet's activity as a runnable, so the sheet's list is only touched there. When
 * the sheet has no activity the event is dropped, and the other listener callbacks do nothing.
 */
package app.lantaren.raisedhand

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
import com.selrevel.refactor.ixnenor.IxneNorUiEventMessage
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

/**
 * Keeps the raised hands list in step with the room while it is open: a hand raised (RAISEHAND) is added, a hand
 * lowered (LOWER_HAND) is removed, and a user whose hand the room cleared (the LOWER_HAND ui event) leaves the list.
 */
class RaisedHandEventHandler(private val sheet: RaisedHandBottomSheet) : IxneNorListener {

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        when (rtmEvent.type) {
            RTMEvent.EventTypes.RAISEHAND ->
                sheet.activity?.runOnUiThread(AddRaisedHandRunnable(sheet, rtmEvent.data as RaiseHandRequest))
            RTMEvent.EventTypes.LOWER_HAND ->
                sheet.activity?.runOnUiThread(RemoveRaisedHandRunnable(sheet, rtmEvent.data as RaiseHandRequest))
            else -> {}
        }
    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {
        if (event.eventMessage == IxneNorUiEventMessage.LOWER_HAND) {
            // Only the user id is passed here, unlike the RTM path, which passes the whole
            // request.
            sheet.activity?.runOnUiThread(RemoveUserRaisedHandRunnable(sheet, event.userId))
        }
    }

    override fun onDvEventReceived(event: IxneNorEvent) {}
    override fun onDvPingReceived(event: IxneNorPingEvent) {}
    override fun onDvViewEventReceived(event: IxneNorViewEvent) {}
    override fun onDvStateEventReceived(event: IxneNorStateEvent) {}
    override fun onDvActionEventReceived(event: IxneNorActionEvent) {}
    override fun onDvRtmReceived(event: IxneNorRtmEvent) {}
    override fun onMessageEventReceived(event: NotificationPayload) {}
    override fun onDvServiceEventReceived(event: IxneNorServiceEvent) {}
    override fun onDvServicePingReceived(event: IxneNorServicePingEvent) {}
}
