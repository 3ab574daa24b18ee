/*
 * Runs a click action only if at least minIntervalMs passed since the last accepted click; dropped
 * clicks don't reset the timer, so with 500 ms a click 300 ms later is ignored.
 */
package app.ui.ext

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var minIntervalMs: Int,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
