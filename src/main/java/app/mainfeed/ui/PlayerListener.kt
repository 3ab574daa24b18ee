/*
 * Drives a once-a-second countdown for a PlusViewHolder from player state changes: ProgressTicker
 * writes the remaining milliseconds into holder.position and reposts itself on the holder's
 * handler until a state change removes it. Errors are only logged.
 */
package app.mainfeed.ui

import android.util.Log
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class PlayerListener(private val holder: PlusViewHolder, private val player: ExoPlayer) :
    Player.Listener {

    /**
     * Example: duration 90000 and current position 30000 store 60000 in holder.position.
     */
    class ProgressTicker(private val holder: PlusViewHolder, private val player: ExoPlayer) :
        Runnable {
        override fun run() {
            holder.position = (player.duration - player.currentPosition)
            holder.handler.postDelayed(this, 1000)
        }
    }

    private val ticker = ProgressTicker(holder, player)

    /**
     * The numbers match ExoPlayer's Player.STATE_IDLE, STATE_BUFFERING, STATE_READY and
     * STATE_ENDED.
     */
    override fun onPlaybackStateChanged(state: Int) {
        // Each state is only logged, except 3, which starts the ProgressTicker, and 1 and 4, which stop it.
        when (state) {
            1 -> {
                Log.d(holder.tag, "IDLE 1")
                holder.handler.removeCallbacks(ticker)
            }

            2 -> {
                Log.d(holder.tag, "BUFFERING 1")
            }
            3 -> {
                Log.d(holder.tag, "READY 1")
                // Removing first keeps a single ticker chain when READY is reached again, for
                // instance after buffering.
                holder.handler.removeCallbacks(ticker)
                holder.handler.post(ticker)
            }
            4 -> {
                Log.d(holder.tag, "ENDED 1")
                holder.handler.removeCallbacks(ticker)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.d(holder.tag, error.message + "1")
    }
}
