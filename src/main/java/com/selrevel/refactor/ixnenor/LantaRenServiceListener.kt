/*
 * Routes the room's event-bus traffic into the LantaRenService passed in. Three callbacks do work
 * and the rest ignore their events. Ghost-out messages tear the service down. RTM events become
 * messages on the service's RTM client. Pin requests read or write the pin held on the service.
 * The listener keeps no state of its own apart from a mediator used for replies.
 */
package com.selrevel.refactor.ixnenor

import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ixnenor.listener.IxneNorListener
import app.lantaren.rtm.ChannelMessageCallback
import app.lantaren.rtm.PeerMessageCallback
import app.ui.support.NotificationPayload
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

/**
 * The voice service's side of the room's event bus: a ghost-out ends the service, and RTM events
 * from the screens go out on the room's channel (broadcast) or to one peer. The service keeps the
 * room's pin that the screen posts, and answers the screen's request for it.
 */
class LantaRenServiceListener(private val service: LantaRenService) : IxneNorListener {
    /**
     * Carries the get-pin answer back to the screen that asked; one is created per listener.
     */
    private val eventBusMediator = EventBusMediatorInterfaceImp()

    override fun onDvEventReceived(event: IxneNorEvent) {
        // Only GHOST_OUT acts here; every other message on this callback is dropped.
        if (event.message == IxneNorMessages.GHOST_OUT) {
            service.tearDown()
        }
    }

    override fun onDvRtmReceived(event: IxneNorRtmEvent) {
        val rtm = service.getAgoraRtm()
        // An RTM event with no inner event is dropped before any message is made.
        val rtmEvent = event.event ?: return
        // The message is built before the target is chosen, so an unknown kind still builds one
        // and then sends nothing.
        val message = rtm.mRtmClient.createMessage(rtmEvent.toOutgoingEvent())
        when (event.message) {
            // With no channel, the safe call skips the send and never wraps onComplete, so the
            // broadcast silently goes nowhere.
            IxneNorRTMMessage.BROADCAST_ACTION ->
                rtm.channel?.sendMessage(message, ChannelMessageCallback(event.onComplete))
            IxneNorRTMMessage.PEER_ACTION ->
                rtm.mRtmClient.sendMessageToPeer(event.peerId, message, PeerMessageCallback(event.onComplete))
            else -> {}
        }
    }

    /**
     * The service reacts to none of the remaining bus callbacks.
     */
    override fun onDvPingReceived(event: IxneNorPingEvent) {}

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {}

    override fun onDvStateEventReceived(event: IxneNorStateEvent) {}

    override fun onDvActionEventReceived(event: IxneNorActionEvent) {}

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {}

    override fun onMessageEventReceived(event: NotificationPayload) {}

    override fun onDvServiceEventReceived(event: IxneNorServiceEvent) {}

    override fun onDvServicePingReceived(event: IxneNorServicePingEvent) {}

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        when (rtmEvent.type) {
            // A post stores its data as the pin, and null clears it; data of another type throws
            // ClassCastException. A get answers with whatever is stored, which is null if nothing
            // was posted.
            RTMEvent.EventTypes.REQUEST_POST_PIN_LINK -> service.pinLinkData = rtmEvent.data as PinLinkData?
            RTMEvent.EventTypes.REQUEST_GET_PIN_LINK -> eventBusMediator.sendResponseGetPinLink(service.pinLinkData)
            else -> {}
        }
    }
}
