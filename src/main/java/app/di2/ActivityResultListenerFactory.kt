/*
 * Passes events from an IxneNorListener source to the held BaseActivity. General events,
 * notification payloads and RTM events each go to the activity's matching handler. Every other
 * event kind is received and dropped, so registering this listener makes the activity react to
 * just those three.
 */
package app.di2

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
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.ui.base.BaseActivity

class ActivityResultListenerFactory(@JvmField val activity: BaseActivity) : IxneNorListener {
    override fun onDvEventReceived(event: IxneNorEvent) {
        activity.onEventReceived(event)
    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {
        activity.onMessageEvent(messageEvent)
    }

    /**
     * This and the seven handlers after it have empty bodies, so action, ping, view, service,
     * service ping, RTM, UI and state events never reach the activity.
     */
    override fun onDvActionEventReceived(action: IxneNorActionEvent) {
    }

    override fun onDvPingReceived(ping: IxneNorPingEvent) {
    }

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {
    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {
    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {
    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {
    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {
    }

    override fun onDvStateEventReceived(state: IxneNorStateEvent) {
    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        activity.onRtmEvent(rtmEvent)
    }
}
