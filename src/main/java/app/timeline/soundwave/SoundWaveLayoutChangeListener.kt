package app.timeline.soundwave

import android.view.View
import com.fenriro.android.sdk.ve.timeline.music.widget.SoundWaveView

/**
 * Runs a sound wave update that SoundWaveLayoutTask deferred, once, on the view's next layout.
 */
class SoundWaveLayoutChangeListener(private val waveView: SoundWaveView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        SoundWaveView.launchWaveUpdate(waveView)
    }
}
