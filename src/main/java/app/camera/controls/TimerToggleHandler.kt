/*
 * Cycles to the next timer. The handler, which must be a CameraFragment, gets the entry after the
 * current one in FilterSource's list and wraps at the end. With three timers, index 2 goes to 0,
 * and an entry not in the list gives index 0.
 */
package app.camera.controls

import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.core.ui.widget.TitledImageView
import app.camera.control2.CameraHandler
import app.camera.control2.FilterBinder
import app.camera.control2.FilterSource
import app.camera.control2.TimerEntry

class TimerToggleHandler(
    private val timerStateProvider: FilterSource
) : FilterBinder {

    override fun bindFilter(handler: CameraHandler, entry: TimerEntry, timerButton: TitledImageView) {
        val timers = timerStateProvider.getFilters()
        (handler as CameraFragment).onTimerStateChanged(
           timers[(timers.indexOf(entry) + 1) % timers.size]
        )
    }
}
