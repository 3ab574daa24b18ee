/*
 * Delegate for a Double property that, after each assignment, sends container.width divided by the
 * new value, rounded to a Long, through actionCallback's s. For example, width 1080 and value 2.5
 * send 432.
 */
package app.editor.listeners.timeline

import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import kotlin.math.roundToLong
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ZoomChangeObserver(
    initialValue: Double,
    private val container: TimelineContainerView
) : ObservableProperty<Double>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
        container.actionCallback?.s((container.width / newValue).roundToLong())
    }
}
