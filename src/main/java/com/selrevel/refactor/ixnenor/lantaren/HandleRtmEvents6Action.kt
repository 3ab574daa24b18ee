package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser
import kotlin.jvm.functions.Function0

internal class HandleRtmEvents6Action(private val event: RTMEvent, val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    // Event data must be a IxneNorUser with a non-null user, or this throws.
    val user = (event.getData() as IxneNorUser).user!!
    fragment.updateUserInstance(user)

    // Same reschedule as the user-count handler: only one run is pending, delayed by the room-size
    // threshold.
    fragment.mainHandler.removeCallbacks(fragment.pendingRunnable)
    fragment.mainHandler.postDelayed(
      fragment.pendingRunnable,
      if (fragment.isMassiveRoom) fragment.roomThreshold.massiveTimeThreshold * 1000L else fragment.roomThreshold.normalTimeThreshold * 1000L
    )
  }
}
