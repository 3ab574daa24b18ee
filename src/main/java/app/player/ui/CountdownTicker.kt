package app.player.ui

import android.util.Log
import android.view.View
import app.discover.click.PostViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.selrevel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Runnable that reposts itself each second via fragment.mainHandler; a clip longer than 60 s
 * pauses once playback reaches 60 s instead.
 */
class CountdownTicker(
    val player: ExoPlayer,
    val holder: PostViewHolder,
    val fragment: SearchPostAdapter
) : Runnable {

    override fun run() {
        // Clips over 60,000 ms pause at 60,000 ms and show the keep-watching overlay with the remaining time.
        if (player.duration > 60_000 && player.currentPosition >= 60_000) {
            player.setPlayWhenReady(false)
            holder.watchFullLayout.visibility = View.GONE
            holder.videoOverlay.visibility = View.VISIBLE
            holder.keepWatchingLayout.visibility = View.VISIBLE
            holder.postSound.visibility = View.GONE
            Log.d(fragment.logTag, "Pause 1")
            holder.videoDuration.text = fragment.activity.resources.getString(
                R.string.remaining, SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(fragment.player1Position))
            )
            // Returns without reposting, so the ticking stops here.
            return
        }

        if (player.isPlaying) {
            holder.watchFullText.visibility = View.VISIBLE
        }

        fragment.mainHandler.postDelayed(this, 1000)

        holder.videoDuration.text = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(fragment.player1Position))
    }
}
