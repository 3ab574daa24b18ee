package app.editor.observers

import android.widget.SeekBar
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet

class MusicVolumeSeekListener(private val sheet: AdvancedAudioVolumeBottomSheet) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Same bracketing as OriginalVolumeSeekListener, but for the primary value.
        sheet.t_3?.m1(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        sheet.t_3?.m1(false)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs on every progress change, programmatic ones included, since fromUser is not
        // checked.
        sheet.f5(sheet.q?.valuePrimary, progress)
        sheet.t_3?.U1(progress)
    }
}
