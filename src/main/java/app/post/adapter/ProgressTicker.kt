package app.post.adapter

import android.util.Log
import android.view.View
import app.discover.click.PostViewHolder
import com.selrevel.R
import com.google.android.exoplayer2.ExoPlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Runs on host.mainHandler and reposts itself every 1000 ms until player.currentPosition exceeds 60000. At
 * that point it calls player.playWhenReady = false, stops reposting, and shows the keep-watching overlay. Times
 * are formatted as mm:ss, so values of an hour or more wrap.
 */
class ProgressTicker internal constructor(private val player: ExoPlayer, private val views: PostViewHolder, private val host: FeedAdapter) : Runnable {
    override fun run() {
        if (player.currentPosition > 60000L) {
            player.playWhenReady = false
            views.watchFullLayout.setVisibility(View.GONE)
            views.videoOverlay.setVisibility(View.VISIBLE)
            views.keepWatchingLayout.setVisibility(View.VISIBLE)
            views.postSound.setVisibility(View.GONE)
            Log.d(host.logTag, "Pause 1")
            views.videoDuration.text = (host.activity.resources.getString(R.string.remaining, SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(host.player1Progress))))
        } else {
            if (player.isPlaying) {
                views.watchFullText.setVisibility(View.VISIBLE)
            }
            views.watchFullLayout.setVisibility(View.GONE)
            // Reposting happens only in this branch, so to stop the ticker earlier, callers must
            // remove it from mainHandler.
            host.mainHandler.postDelayed(this, 1000)
            views.videoDuration.text = (SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(host.player1Progress)))
        }
    }
}
