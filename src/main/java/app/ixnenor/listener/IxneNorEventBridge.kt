package app.ixnenor.listener

import r.u.x_2

/**
 * Registers a listener for an x_2 owner and posts direct voice events.
 */
interface IxneNorEventBridge {
  fun registerLifecycleOwnerEventBus(lifecycleOwner: x_2, ixneNorListener: IxneNorListener, isLoginUser: Boolean)
  fun postDvEventGhostOut(destinationClosed: Boolean, isDestroyed: Boolean, clearedData: Boolean)
  fun postDvServicePingReturnToRoom(isClosing: Boolean, isCreatedAgoraRTC: Boolean)
}
