/*
 * Drops clicks that arrive within 500 ms of the last accepted one, timed with the elapsed-realtime
 * clock.
 */
package app.media.effects

import android.os.SystemClock
import android.view.View

class ThrottledClickHandler : ThrottledClickGate {
    private val throttlingThreshold = 500
    private var lastClickTime = 0L

    override fun canClick(): Boolean {
        // The comparison is strict, so a click exactly 500 ms after the last is rejected.
        return SystemClock.elapsedRealtime() - lastClickTime > throttlingThreshold
    }

    override fun handleClick(view: View, onClick: (View) -> Unit) {
        if (canClick()) {
            // The time is recorded before onClick runs, so clicks triggered from inside the
            // callback are throttled too.
            lastClickTime = SystemClock.elapsedRealtime()
            onClick(view)
        }
    }

    override fun setLastClickTime(time: Long) {
        lastClickTime = time
    }
}
