/*
 * Watches ExoPlayer playback state and logs each transition. Once the player reaches ready, it
 * starts a self-reposting task on the activity's handler. That task writes the remaining playback
 * time into activity.remainingTime every second, and other code such as ProgressTicker reads it
 * from there.
 */
package app.plus.detail.listeners

import android.util.Log
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

internal class PlayerEventListener(
    private val activity: GalreBexDetailActivity,
    private val player: ExoPlayer
) : Player.Listener {

    /**
     * Re-posts itself after each run, so one post keeps it going with one update per second.
     */
    private val remainingTimeUpdater = object : Runnable {
        override fun run() {
            // Duration minus the position, e.g. 90000 − 30000 = 60000.
            activity.remainingTime = player.duration - player.currentPosition
            activity.handler.postDelayed(this, 1000)
        }
    }

    override fun onPlaybackStateChanged(state: Int) {

        // 1 = idle, 2 = buffering, 3 = ready, 4 = ended
        when (state) {
            2 -> {
                Log.d(activity.TAG, "BUFFERING 1")
            }
            1 -> {
                Log.d(activity.TAG, "IDLE 1")
            }
            3 -> {
                Log.d(activity.TAG, "READY 1")
                // refresh the remaining playback time every second
                activity.handler.removeCallbacks(remainingTimeUpdater)
                activity.handler.post(remainingTimeUpdater)



            }
            4 -> {
                //end of video
                Log.d(activity.TAG, "ENDED 1")
            }
        }
    }
}
