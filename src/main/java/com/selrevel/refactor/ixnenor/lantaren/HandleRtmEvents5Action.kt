/*
 * Callback that adds one to minuteUserCount, shows the room's user_count in the header, and
 * restarts the delay before pendingRunnable runs. binding must be non-null when it runs.
 */
package com.selrevel.refactor.ixnenor.lantaren


internal class HandleRtmEvents5Action(val fragment: LantaRenWithServiceFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.minuteUserCount++

    fragment.binding!!.txtHeader.text = fragment.getRoom().user_count.toString()

    // Restart the delayed task with the threshold matching the room size
    fragment.mainHandler.removeCallbacks(fragment.pendingRunnable)
    // The thresholds are in seconds, so a threshold of 5 gives a 5000 ms delay.
    fragment.mainHandler.postDelayed(
      fragment.pendingRunnable,
      if (fragment.isMassiveRoom()) fragment.getRoomThreshold().massiveTimeThreshold * 1000L else fragment.getRoomThreshold().normalTimeThreshold * 1000L
    )
  }
}
