/*
 * One-shot layout listener. After layout, it replaces the timeline's last entry with a new
 * progress segment sized to either the remaining time or the starting duration.
 */
package app.camera.listeners.overlay

import android.view.View
import com.fenriro.sdk.cameraui.ui.widget.TimeLineRecorderView

internal class TimelineLayoutChangeListener(
    private val timeline: TimeLineRecorderView,
    private val startDurationMs: Long,
    private val thresholdValue: Long
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        timeline.apply {
            // This is the time left in the timeline mode. When it is negative, the timeline is
            // left unchanged.
            val lastDiff: Long = timeLineMode.durationMs - totalDurationMs()
            if (lastDiff >= 0) {
                if (hasEntries()) {
                    removeLastEntry()
                }
                createProgressView().run {
                    // The whole remainder is used when it exceeds the start duration by less than
                    // the threshold. With a remainder of 5000, a start of 3000 and a threshold of
                    // 2500, the result is 5000. With a threshold of 1000, it is 3000.
                    val lastUpdatedDuration = if (lastDiff - startDurationMs < thresholdValue) {
                        lastDiff
                    } else {
                        startDurationMs
                    }
                    addView(this)
                    setDuration(lastUpdatedDuration)
                }
            }
        }
    }
}
