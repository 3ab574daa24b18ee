/*
 * Routes service messages and lifecycle events to an event-bus mediator. Messages that arrive
 * before setReady(true) are queued in pendingMessages under that list's lock and replayed in
 * arrival order once ready. After that, messages are dispatched at once. Bridge callbacks pass
 * straight to the mediator, and resume or pause of an observed owner triggers a service-status
 * request.
 */
package com.selrevel.refactor.ixnenor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.ixnenor.ServiceMessage
import app.ixnenor.ServiceMessagePostPinLink
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Service listener for IxneNor
 */
class ServiceHandlerInterfaceImp : LifecycleEventObserver, IxneNorEventBridge {
    @JvmField
    val eventBusMediator = EventBusMediatorInterfaceImp()
    @JvmField
    var ready = AtomicBoolean(false)
    @JvmField
    var pendingMessages: MutableList<ServiceMessage> = ArrayList()

    /**
     * The ready flag is checked again inside the lock, so a message that races with setReady(true)
     * is either queued before the flush or dispatched directly.
     */
    fun handleMessage(message: ServiceMessage) {
        if (ready.get()) {
            when (message.dataType) {
                // A POST_PIN_LINK message must be a ServiceMessagePostPinLink, or the cast throws.
                ServiceMessageDataType.POST_PIN_LINK -> eventBusMediator.sendRequestPostPinLink((message as ServiceMessagePostPinLink).pinLink)
                ServiceMessageDataType.GET_PIN_LINK -> eventBusMediator.sendRequestGetPinLink()
            }
        } else {
            synchronized(pendingMessages) {
                if (ready.get()) handleMessage(message) else pendingMessages.add(message)
            }
        }
    }

    /**
     * setReady(false) only clears the flag, so later messages queue again until the next
     * setReady(true).
     */
    fun setReady(isReady: Boolean) {
        ready.set(isReady)
        if (isReady) {
            synchronized(pendingMessages) {
                if (ready.get() && pendingMessages.isNotEmpty()) {
                    val iter = pendingMessages.iterator()
                    while (iter.hasNext()) {
                        // The flag is already true here, so this dispatches directly. Each message
                        // is removed only after it has been handled.
                        handleMessage(iter.next())
                        iter.remove()
                    }
                }
            }
        }
    }

    override fun postDvEventGhostOut(
            wasClosed: Boolean,
            isCamp: Boolean,
            wasRemoved: Boolean
    ) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(
            owner: LifecycleOwner,
            callbacksInterface: IxneNorListener,
            isSubscribed: Boolean
    ) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isSubscribed)
    }

    /**
     * Requests the service status when the owner resumes or pauses
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events other than resume and pause are ignored.
        when (event) {
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_PAUSE -> eventBusMediator.sendRequestServiceStatus()
            else -> {
            }
        }
    }
}
