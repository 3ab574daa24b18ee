/*
 * Forwards the player's ready state to the bound holder's onPlaybackReady and ignores other
 * states; bindItem attaches one per bind.
 */
package app.mainfeed.ui

import com.google.android.exoplayer2.Player

internal class PlayerEventListener(
    private val holder: BaseMisabexViewHolder,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // 3 is the player's ready state
            3 -> {
                holder.onPlaybackReady()
            }
        }
    }
}
