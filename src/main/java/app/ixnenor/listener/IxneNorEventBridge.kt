package app.ixnenor.listener

import androidx.lifecycle.LifecycleOwner

/**
 * Registers a listener for a lifecycle owner and posts direct voice events.
 */
interface IxneNorEventBridge {
  fun registerLifecycleOwnerEventBus(lifecycleOwner: LifecycleOwner, ixneNorListener: IxneNorListener, isLoginUser: Boolean)
  fun postDvEventGhostOut(destinationClosed: Boolean = false, isDestroyed: Boolean = false, clearedData: Boolean = false)
  fun postDvServicePingReturnToRoom(isClosing: Boolean, isCreatedAgoraRTC: Boolean)
}
