package vendor.sdk.modules.cameraui.view

import android.view.View
import androidx.lifecycle.Observer
import app.camera.control2.TimerEntry
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R

private fun CameraFragment.overlay(): CameraOverlayView = findViewCached(R.id.cameraOverlayView)

/** The beauty effect is switched on or off as the view model says. */
internal class BeautyEnabledObserver(private val fragment: CameraFragment) : Observer<ConsumableEvent<Boolean>> {
    override fun onChanged(value: ConsumableEvent<Boolean>) {
        fragment.setBeautyEffectActive(value.content)
    }
}

/** The beauty button shows only while the beauty effect can be used. */
internal class BeautyStateObserver(private val fragment: CameraFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.overlay().findCachedView<View>(R.id.cameraOverlayBeautyBtn).visibility =
            if (value) View.VISIBLE else View.GONE
    }
}

/** The colour effect and mask buttons work only while effects are allowed. */
internal class EffectsStateObserver(private val fragment: CameraFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        with(fragment.overlay()) {
            findCachedView<View>(R.id.cameraOverlayColorEffectsBtn).isEnabled = value
            findCachedView<View>(R.id.cameraOverlayMasksBtn).isEnabled = value
        }
    }
}

/** The timer button is active while a hands-free timer is set. */
internal class TimerStateObserver(private val fragment: CameraFragment) : Observer<TimerEntry> {
    override fun onChanged(value: TimerEntry) {
        fragment.overlay().findCachedView<TitledImageView>(R.id.cameraOverlayTimerBtn).setActive(value.durationMs > 0)
    }
}
