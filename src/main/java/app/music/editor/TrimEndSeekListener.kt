/*
 * Turns the end seek bar's progress into a fade-out length in milliseconds, stores it in the
 * trimmer state and passes it to the edit player.
 */
package app.music.editor

import android.widget.SeekBar
import app.ui.seekbar.SeekBarListener
import com.fenriro.android.sdk.ve.timeline.music.EditTrackBottomSheet

class TrimEndSeekListener(
    private val sheet: EditTrackBottomSheet,
) : SeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val model = sheet.viewModel
        val params = model.musicTrimmerData.value
        if (params != null) {
            // Example: progress 1500 gives a 1500 ms fade-out and leaves the fade-in unchanged.
            val fadeEffect = params.fadeEffect.copy(fadeOutDurationMs = progress.toLong())
            model.musicTrimmerData.value = params.copy(fadeEffect = fadeEffect)
            model.editMusicPlayer.setFadeEffect(fadeEffect)
        }
    }
}
