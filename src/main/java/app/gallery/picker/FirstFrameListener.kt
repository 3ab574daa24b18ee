package app.gallery.picker

import com.google.android.exoplayer2.Player

/**
 * Calls onFirstFrameReceived on every onRenderedFirstFrame callback, with no guard limiting it to once.
 */
internal class FirstFrameListener(private val onFirstFrameReceived: () -> Unit) : Player.Listener {
    override fun onRenderedFirstFrame() {
        onFirstFrameReceived()
    }
}
