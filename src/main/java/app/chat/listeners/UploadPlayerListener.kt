/*
 * Logs player state changes and playback errors under the Upload tag and does nothing else.
 */
package app.chat.listeners

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class UploadPlayerListener:Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // A state value outside the four known ones returns early, so nothing is logged for it.
        val stateString: String = when (playbackState) {
            Player.STATE_IDLE -> "IDLE 1"
            Player.STATE_BUFFERING -> "BUFFERING 1"
            Player.STATE_READY -> "READY 1"
            Player.STATE_ENDED -> "ENDED 1"
            else -> return
        }
        android.util.Log.d("Upload",stateString)
    }

    override fun onPlayerError(error: PlaybackException) {
        android.util.Log.d("Upload",error.message+"1")

    }

}
