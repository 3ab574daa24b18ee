package app.ixnenor

import app.ixnenor.listener.IxneNorListener
import app.ui.support.NotificationPayload
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.ServiceHandlerInterfaceImp

/**
 * Implementation of the IxneNorListener forwarding RTM events to the [ServiceHandlerInterfaceImp] object
 * @param serviceHandler The [ServiceHandlerInterfaceImp] to forward the occurred action to
 */
class IxneNorEventHandler(
        val serviceHandler: ServiceHandlerInterfaceImp
) : IxneNorListener {

    /**
     * Sets the readiness of the serviceHandler from the RTM event type; other event types are ignored
     */
    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        //The event types at ordinal 49 and 50 set readiness to true and false respectively
        val ready = when (rtmEvent.type.ordinal) {
            // Matching by ordinal ties this to the enum's declaration order; inserting or
            // reordering constants changes which events match.
            49 -> true
            50 -> false
            else -> return
        }
        // Reached only for those two ordinals; every other type returns before setReady.
        serviceHandler.setReady(ready)
    }

    /**
     * This and the remaining callbacks are empty, so those events are dropped here.
     */
    override fun onDvRtmReceived(message: IxneNorRtmEvent) {
    }

    override fun onDvPingReceived(ping: IxneNorPingEvent) {
    }

    override fun onDvEventReceived(event: IxneNorEvent) {
    }

    override fun onDvStateEventReceived(state: IxneNorStateEvent) {
    }

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {
    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {
    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {
    }

    override fun onDvActionEventReceived(action: IxneNorActionEvent) {
    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {
    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {
    }
}
