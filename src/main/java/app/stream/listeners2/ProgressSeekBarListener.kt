/*
 * Lets the user scrub the fragment's player with a seek bar whose progress is read as a
 * percentage. When a touch starts, it saves whether playback was on, pauses the player, shows the
 * progress label and turns off paging. While the user drags, it sets the seeking flag and moves
 * and relabels the label. When the touch ends, it clears the flag, hides the label, turns paging
 * back on, seeks to that percentage and brings back the saved play state.
 */
package app.stream.listeners2

import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import com.selrevel.ui.utils.NumericConversionUtils
import app.anim.makeInvisible
import app.anim.show

class ProgressSeekBarListener(
    val fragment: ViewPagerStreamViewItemFragment
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Set on each touch start and read on touch end, so a paused player stays paused after the
     * user scrubs.
     */
    private var wasPlaying = false

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.viewModel.seeking.set(true)
            fragment.binding.run {
                // Move the progress label along with the seek position.
                val layoutParams =
                    iControl.tvProgressingApp.layoutParams as ConstraintLayout.LayoutParams
                // progress / 100f maps a progress of 0 to 100 onto 0 to 1; a progress of 50 gives
                // 0.5f.
                layoutParams.E = progress / 100f
                iControl.tvProgressingApp.layoutParams = layoutParams
                // A missing player gives a duration of 0. A progress of 25 on a duration of 200000
                // gives 25 * 200000 / 100 = 50000, and a duration of 0 or less shows 0.
                val duration = fragment.playerView?.player?.duration ?: 0L
                iControl.tvProgressingApp.text = NumericConversionUtils.formatDuration(
                    if (duration > 0L) progress * duration / 100 else 0L
                )
                iControl.tvProgressingApp.show()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        wasPlaying = fragment.playerView?.player?.playWhenReady ?: false
        fragment.playerView?.player?.pause()
        fragment.binding.iControl.tvProgressingApp.show()
        fragment.setPagingEnabled(false)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Hide the progress label and seek the player to the chosen position.
        fragment.viewModel.seeking.set(false)
        fragment.binding.iControl.tvProgressingApp.makeInvisible()
        fragment.setPagingEnabled(true)
        seekBar?.run {
            val seekProgress = progress
            fragment.playerView?.player?.apply {
                val duration = fragment.playerView!!.player.duration
                seekTo(if (duration > 0L) seekProgress * duration / 100 else 0L)
                playWhenReady = wasPlaying
            }

        }
    }

}
