/*
 * Per-second runnable for the second player: it refreshes the holder's mm:ss time label from
 * fragment.player2Position and reposts itself on fragment.mainHandler, until a clip longer than 60
 * s reaches 60 s, where it pauses playback and swaps to the keep-watching overlay.
 */
package app.player.ui

import android.util.Log
import android.view.View
import app.discover.click.PostViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.selrevel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PlaybackTicker(
    val player: ExoPlayer,
    val holder: PostViewHolder,
    val fragment: SearchPostAdapter
) : Runnable {

    override fun run() {
        // Clips over 60,000 ms pause here once playback reaches 60,000 ms and never reschedule.
        if (player.duration > 60_000 && player.currentPosition >= 60_000) {
            player.setPlayWhenReady(false)
            holder.watchFullLayout.visibility = View.GONE
            holder.videoOverlay.visibility = View.VISIBLE
            holder.keepWatchingLayout.visibility = View.VISIBLE
            holder.postSound.visibility = View.GONE
            Log.d(fragment.logTag, "Pause 2")
            // The keep-watching label takes its time from player2Position, not from
            // player.currentPosition.
            holder.videoDuration.text = fragment.activity.resources.getString(
                R.string.remaining, SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(fragment.player2Position))
            )
            return
        }

        if (player.isPlaying) {
            holder.watchFullText.visibility = View.VISIBLE
        }

        // Formatting in UTC keeps the local time zone offset out of a plain millisecond count, so
        // 75,000 ms reads 01:15.
        holder.videoDuration.text = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(fragment.player2Position))
        // Reposting last keeps one tick pending per second until the preview limit is reached.
        fragment.mainHandler.postDelayed(this, 1000)
    }
}
