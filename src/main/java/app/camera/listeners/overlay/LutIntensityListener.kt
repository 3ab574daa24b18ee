/*
 * Seek bar listener that reports LUT intensity as a fraction of the bar's maximum to the overlay
 * callback and shows the raw progress as text.
 */
package app.camera.listeners.overlay

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.selrevel.R

internal class LutIntensityListener(
    private val overlay: CameraOverlayView
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The fraction is progress divided by max, so 30 of 100 gives 0.3. It goes through
        // onZoomChanged and is skipped when no callback is set. Because fromUser is ignored,
        // programmatic changes report too.
        overlay.actionCallback?.onZoomChanged(
            progress.toFloat() / overlay.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).max
        )
        overlay.findViewById<TextView>(R.id.lutIntensityValue).text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }
}
