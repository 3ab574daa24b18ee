/*
 * Forwards seek bar input to the adapter's action callback. The start and stop of a drag frame the
 * drag, and each change the user makes becomes a seek position.
 */
package app.garnerex.callbacks

import android.widget.SeekBar
import com.fenriro.sdk.garnerex.ui.GarneRexAdapter

internal class PlaybackSeekListener(
    private val adapter: GarneRexAdapter
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic setProgress calls pass fromUser as false and are ignored, so updating the
        // bar during playback does not trigger a seek.
        if (fromUser) {
            adapter.actionCallback.onSeekTo(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        adapter.actionCallback.onSeekStarted()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        adapter.actionCallback.onSeekStopped()
    }
}
