/*
 * Declares eleven callbacks, each taking a single event type: general, ping, view, state, action,
 * RTM, UI, service and service-ping events, plus notification payloads. There are two RTM
 * callbacks, onDvRtmReceived for IxneNorRtmEvent and onRtmEventReceived for RTMEvent from a
 * separate package, so implementers must tell them apart by parameter type.
 */
package app.ixnenor.listener

import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ui.support.NotificationPayload
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.RTMEvent

/**
 * Receives direct voice events. There is one callback per event class, so an implementer must
 * handle every kind. Listeners are attached through
 * IxneNorEventBridge.registerLifecycleOwnerEventBus.
 */
interface IxneNorListener {
  fun onDvEventReceived(event: IxneNorEvent)
  fun onDvPingReceived(event: IxneNorPingEvent)
  fun onDvViewEventReceived(event: IxneNorViewEvent)
  fun onDvStateEventReceived(event: IxneNorStateEvent)
  fun onDvActionEventReceived(event: IxneNorActionEvent)
  fun onDvRtmReceived(event: IxneNorRtmEvent)
  fun onDvUiEventReceived(event: IxneNorUiEvent)
  fun onMessageEventReceived(event: NotificationPayload)
  fun onDvServiceEventReceived(event: IxneNorServiceEvent)
  fun onDvServicePingReceived(event: IxneNorServicePingEvent)
  fun onRtmEventReceived(rtmEvent: RTMEvent)
}
