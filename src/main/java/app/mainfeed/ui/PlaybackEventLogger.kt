/*
 * Reports how far a Misabex row's playback got whenever the player's position jumps, and logs each
 * jump under the MisabexEvents tag. For reason 1 it reports the position held just before the
 * jump. For reason 0 it reports the player's full duration. Any other reason is only logged.
 */
package app.mainfeed.ui

import android.util.Log
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

internal class PlaybackEventLogger(private val holder: MisabexViewHolder) : AnalyticsListener {

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (reason) {
            // 1: the item left the view, report the position reached
            1 -> {
                holder.misabexInteractor.onItemDiscontinued(
                    itemId = holder.item.id.toInt(),
                    position = oldPosition.positionMs
                )
                Log.d("MisabexEvents",
                    "${eventTime.currentPlaybackPositionMs} DISCONTINUATION BECAUSE OF OUT OF VIEW, added ${oldPosition.positionMs}")
            }
            // 0: playback repeated, report the full duration
            0 -> {
                // Needs holder.player and holder.item to be set, which means bindItem has run and
                // the item has been assigned; a null player throws here.
                Log.d("MisabexEvents", "${eventTime.currentPlaybackPositionMs} DISCONTINUATION BECAUSE OF REPEAT, added ${holder.player!!.duration}")
                holder.misabexInteractor.onItemDiscontinued(
                    itemId = holder.item.id.toInt(),
                    position = holder.player!!.duration
                )
            }
            else -> Log.d("MisabexEvents", "${eventTime.currentPlaybackPositionMs} DISCOTINUATION BECAUSE OF OTHER CAUSES")
        }
    }

}
