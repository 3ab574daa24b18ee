/*
 * Turns seek bar progress into a LUT intensity fraction for the overlay callback and shows the raw
 * progress in the value label.
 */
package app.editor.listeners

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

internal class LutIntensityListener(
    private val overlayView: EditorOverlayView
) : SeekBar.OnSeekBarChangeListener {

    /**
     * The fraction divides by the cached bar's max rather than seekBar's: progress 30 of max 100
     * gives 0.3. Changes from code are forwarded as well as user ones.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // update UI
        overlayView.callback?.onLutIntensityChanged(progress.toFloat() / (overlayView.findCachedView<AppCompatSeekBar>(R.id.lutIntensitySeekBar)).max)
        (overlayView.findCachedView<TextView>(R.id.lutIntensityValue)).text = "$progress"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
