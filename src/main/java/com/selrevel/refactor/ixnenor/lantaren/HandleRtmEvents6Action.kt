/*
 * Callback that takes the user carried by an RTM event and stores it through updateUserInstance.
 * It then restarts pendingRunnable's delay with the massive or normal room threshold, the same way
 * the user-count callback does.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser

internal class HandleRtmEvents6Action(private val event: RTMEvent, val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    // Event data must be a IxneNorUser with a non-null user, or this throws.
    val user = (event.data as IxneNorUser).user!!
    fragment.updateUserInstance(user)

    // Removing the callback first keeps a single pending run, so repeated events push the deadline
    // back instead of queuing more runs.
    fragment.mainHandler.removeCallbacks(fragment.pendingRunnable)
    // A threshold of 3 seconds becomes a 3000 ms delay.
    fragment.mainHandler.postDelayed(
      fragment.pendingRunnable,
      if (fragment.isMassiveRoom()) fragment.getRoomThreshold().massiveTimeThreshold * 1000L else fragment.getRoomThreshold().normalTimeThreshold * 1000L
    )
  }
}
