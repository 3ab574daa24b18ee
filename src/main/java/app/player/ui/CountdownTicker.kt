package app.player.ui

import android.util.Log
import app.discover.click.PostViewHolder
import app.player.core.MediaPlayer2
import com.selrevel.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Runnable that reposts itself each second via fragment.mainHandler; a clip longer than 60 s
 * pauses at its first run instead.
 */
class CountdownTicker(
    val player: MediaPlayer2,
    val holder: PostViewHolder,
    val fragment: SearchPostAdapter
) : Runnable {

    override fun run() {
        // Clips over 60,000 ms pause and show the keep-watching overlay with the remaining time.
        if (player.duration > 60_000) {
            player.setPlayWhenReady(false)
            holder.watchFullLayout.gone()
            holder.videoOverlay.visible()
            holder.keepWatchingLayout.visible()
            holder.postSound.gone()
            Log.d(fragment.logTag, "Pause 1")
            holder.videoDuration.text = fragment.activity.resources.getString(
                R.string.remaining, SimpleDateFormat("mm:ss").format(Date(fragment.player1Position))
            )
            // Returns without reposting, so the ticking stops here.
            return
        }

        if (player.isPlaying) {
            holder.watchFullText.visible()
        }

        fragment.mainHandler.postDelayed(this, 1000)

        holder.videoDuration.text = SimpleDateFormat("mm:ss").format(Date(fragment.player1Position))
    }
}
