/*
 * Limits video playback to 60000 ms of player position. A Runnable on the adapter's main handler
 * refreshes the duration label each second, and past the limit it pauses the player and shows the
 * keep-watching overlay.
 */
package app.post.adapter

import android.util.Log
import android.view.View
import app.discover.click.PostViewHolder
import com.selrevel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.google.android.exoplayer2.ExoPlayer

/**
 * Reschedules itself every 1000 ms on host.mainHandler. Once player2.currentPosition exceeds 60000 it takes
 * the first branch, which does not repost, so the ticking ends there.
 */
class CountdownTicker(private val player2: ExoPlayer, private val binding: PostViewHolder, private val host: FeedAdapter) :
    Runnable {
    override fun run() {
        // currentPosition is in milliseconds, so this branch starts after 60 seconds: 60001
        // pauses, while 60000 keeps ticking.
        if (player2.currentPosition > 60000) {
            player2.playWhenReady = false
            binding.watchFullLayout.visibility = View.GONE
            binding.videoOverlay.visibility = View.VISIBLE
            binding.keepWatchingLayout.visibility = View.VISIBLE
            binding.postSound.visibility = View.GONE
            Log.d(host.logTag,"Pause 2")
            // Formats host.player2Progress, not the player position, as minutes and seconds. UTC
            // keeps the device offset out, so 65000 ms prints 01:05.
            val remainingTime: String =
                SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(host.player2Progress))
            val res = host.activity.resources
            binding.videoDuration.text = res.getString(R.string.remaining, remainingTime)
        } else {
            if (player2.isPlaying) {
                binding.watchFullText.visibility = View.VISIBLE
            }
            binding.videoDuration.text =
                SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(host.player2Progress))
            host.mainHandler.postDelayed(this, 1000)
        }
    }
}
