package com.selrevel.refactor.ixnenor.lantaren

import kotlin.jvm.functions.Function0

internal class HandleRtmEvents5Action(val fragment: LantaRenWithServiceFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.userCountUpdates++

    fragment.binding!!.valueLabel.text = fragment.room.getUser_count().toString()

    // Restart the delayed task with the threshold matching the room size
    fragment.mainHandler.removeCallbacks(fragment.pendingRunnable)
    // Thresholds are in seconds and are scaled to milliseconds, so 30 becomes 30000 ms. Each event
    // pushes the pending run back.
    fragment.mainHandler.postDelayed(
      fragment.pendingRunnable,
      if (fragment.isMassiveRoom) fragment.roomThreshold.massiveTimeThreshold * 1000L else fragment.roomThreshold.normalTimeThreshold * 1000L
    )
  }
}
