/*
 * Forwards the volume sheet's seek bar to the sheet. Each progress change updates the label and
 * reports the value, while starting and stopping a touch report availability as true and then
 * false.
 */
package app.music.editor

import android.widget.SeekBar
import com.fenriro.android.sdk.ve.timeline.music.EditVolumeBottomSheet

class VolumeSheetSeekListener(
    private val sheet: EditVolumeBottomSheet,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        sheet.setVolumeText(progress)
        // With no callback set, only the label updates.
        sheet.callback?.onVolumeChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        sheet.callback?.onAvailabilityChanged(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        sheet.callback?.onAvailabilityChanged(false)
    }
}
