package app.mainfeed.ui

import t.q.a.c.k2

internal class PlayerEventListener(
    private val holder: BaseMisabexViewHolder,
) : k2.d {

    /**
     * Only the ready state reaches the holder; other states are ignored.
     */
    override fun F(playbackState: Int) {
        when (playbackState) {
            // 3 is the player's ready state
            3 -> {
                holder.onPlaybackReady()
            }
        }
    }
}
