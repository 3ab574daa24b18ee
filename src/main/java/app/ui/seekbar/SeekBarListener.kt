/*
 * No-op SeekBar listener that subclasses extend to override only the callbacks they need.
 */
package app.ui.seekbar

import android.widget.SeekBar

open class SeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {} //Do nothing

    override fun onStopTrackingTouch(seekBar: SeekBar?) {} //Do nothing
}
