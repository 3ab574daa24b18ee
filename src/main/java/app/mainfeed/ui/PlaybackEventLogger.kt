package app.mainfeed.ui

import android.util.Log
import t.q.a.c.e3.n1
import t.q.a.c.k2

/**
 * Reports how far each item played when playback moves away from it.
 */
internal class PlaybackEventLogger(private val holder: MisabexViewHolder) : n1 {

    override fun m0(
        eventTime: n1.a,
        oldPosition: k2.e,
        newPosition: k2.e,
        reason: Int
    ) {
        // Only reasons 0 and 1 reach the interactor; any other reason is only logged.
        when (reason) {
            // 1: the item left the view, report the position reached
            1 -> {
                holder.misabexInteractor.onItemDiscontinued(
                    itemId = holder.item.id.toInt(),
                    position = oldPosition.f
                )
                Log.d("MisabexEvents",
                    "${eventTime.i} DISCONTINUATION BECAUSE OF OUT OF VIEW, added ${oldPosition.f}")
            }
            // 0: playback repeated, report the full duration
            0 -> {
                // The player is set in bindItem, so the `!!` throws if this fires first.
                Log.d("MisabexEvents", "${eventTime.i} DISCONTINUATION BECAUSE OF REPEAT, added ${holder.player!!.duration}")
                holder.misabexInteractor.onItemDiscontinued(
                    itemId = holder.item.id.toInt(),
                    position = holder.player!!.duration
                )
            }
            else -> Log.d("MisabexEvents", "${eventTime.i} DISCOTINUATION BECAUSE OF OTHER CAUSES")
        }
    }

}
