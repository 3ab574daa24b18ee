/*
 * Relays drags of the original-audio volume seek bar to the sheet's callback. It mirrors
 * MusicVolumeSeekListener, but writes secondTextView and reports through onOriginalVolumeChanged.
 */
package app.editor.observers

import android.widget.SeekBar
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet

class OriginalVolumeSeekListener(private val sheet: AdvancedAudioVolumeBottomSheet) :
    SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        sheet.callback?.onOriginalAvailableChanged(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        sheet.callback?.onOriginalAvailableChanged(false)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // This runs whatever fromUser is, so setting progress in code also fires
        // onOriginalVolumeChanged.
        sheet.setPercentText(sheet.binding?.secondTextView, progress)
        sheet.callback?.onOriginalVolumeChanged(progress)
    }
}
