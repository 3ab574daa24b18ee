/*
 * Drives the edit sheet's view model from the track volume seek bar. Every progress change,
 * whether from the user or set in code, updates the trimmer state's volume and the edit player.
 */
package app.music.editor

import android.widget.SeekBar
import app.ui.seekbar.SeekBarListener
import com.fenriro.android.sdk.ve.timeline.music.EditTrackBottomSheet

class TrackVolumeSeekListener(
    private val sheet: EditTrackBottomSheet,
) : SeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val model = sheet.viewModel
        // Progress is a percentage, the player expects a 0..1 volume
        val volume = progress / 100.0f
        val params = model.musicTrimmerData.value
        // Until trimmer data is set, progress changes are dropped and the player keeps its volume.
        if (params != null) {
            model.musicTrimmerData.value = params.copy(volume = volume)
            model.editMusicPlayer.setVolume(volume)
        }
    }
}
