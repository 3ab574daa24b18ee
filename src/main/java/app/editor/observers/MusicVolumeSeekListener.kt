/*
 * Relays drags of the added-music volume seek bar to the sheet's callback. Touch start and stop
 * toggle onOriginalAvailableChanged, and each progress change updates a percent label and reports
 * the new volume.
 */
package app.editor.observers

import android.widget.SeekBar
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet

class MusicVolumeSeekListener(private val sheet: AdvancedAudioVolumeBottomSheet) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        sheet.callback?.onOriginalAvailableChanged(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        sheet.callback?.onOriginalAvailableChanged(false)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so progress set in code is also reported.
        // OriginalVolumeSeekListener writes secondTextView instead of fourthTextView.
        sheet.setPercentText(sheet.binding?.fourthTextView, progress)
        sheet.callback?.onAdditionalVolumeChanged(progress)
    }
}
