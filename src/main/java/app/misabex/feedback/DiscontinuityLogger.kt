/*
 * Turns ExoPlayer position jumps into watched time on the item's view model. A seek adds the
 * position that was left, an automatic transition such as a repeat adds the full media duration,
 * and any other reason is only logged with the event's realtime timestamp.
 */
package app.misabex.feedback

import android.util.Log
import com.selrevel.refactor.misabex.item.MisabexItemFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

class DiscontinuityLogger(private val fragment: MisabexItemFragment) : AnalyticsListener {
    /**
     * Logs position discontinuities and adds the watched time to the item's view model.
     */
    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (reason) {
            Player.DISCONTINUITY_REASON_SEEK -> {
                // A seek away from 42000 ms adds 42000; the flag passed is true here and false in
                // the auto-transition branch.
                fragment.itemViewModel.accumulateViewTime(oldPosition.positionMs, true)
                Log.d(
                    "MisabexEvents",
                    "${eventTime.realtimeMs} DISCOTINUATION BECAUSE OF OUT OF VIEW, added ${oldPosition.positionMs}"
                )
            }
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                Log.d(
                    "MisabexEvents",
                    "${eventTime.realtimeMs} DISCOTINUATION BECAUSE OF REPEAT, added ${fragment.exoPlayer.duration}"
                )
                // Duration is read from the player when the event arrives, so a repeat of a 15000
                // ms clip adds 15000; this branch logs before adding.
                fragment.itemViewModel.accumulateViewTime(fragment.exoPlayer.duration, false)
            }
            else -> {
                Log.d(
                    "MisabexEvents",
                    "${eventTime.realtimeMs} DISCOTINUATION BECAUSE OF OTHER CAUSES"
                )
            }
        }
    }
}
