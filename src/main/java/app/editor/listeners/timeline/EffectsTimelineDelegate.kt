/*
 * Implements TimelineEffectsContainerView.a as a thin adapter over a TimelineContainerView. Most
 * methods pass straight to container.actionCallback and fall back to false, 0 or null when no
 * callback is set. A few read the container's D and F values or
 * TimelineContainerView.w(container). Others restart container.y or switch the visibility of the
 * shadow and increment-indicator views found by id. The adapter keeps no state of its own.
 */
package app.editor.listeners.timeline

import android.view.View
import app.jallalio.timeline.TimelineEffect
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView
import com.selrevel.R

class EffectsTimelineDelegate(
    private val container: TimelineContainerView
) : TimelineEffectsContainerView.a {

    override fun a(): Int {
        return container.D
    }

    override fun f(effect: TimelineEffect): TimelineEffect? {
        return container.actionCallback?.f(effect)
    }

    /**
     * forceFinished(true) runs first, so any scroll still running on container.y stops before
     * startScroll begins a new one from D, shifted horizontally by x.
     */
    override fun b(x: Int) {
        container.y.forceFinished(true)
        container.y.startScroll(container.D, 0, x, 0)
        container.z = false
        container.invalidate()
    }

    override fun q(effect: TimelineEffect?) {
        container.actionCallback?.q(effect)
    }

    override val startPosition: Int
        get() = container.F

    override fun h(effect: TimelineEffect) {
        container.actionCallback?.h(effect)
    }

    override fun i(effect: TimelineEffect): Boolean {
        return container.actionCallback?.i(effect) ?: false
    }

    /**
     * j has no callback method of its own and reports the effect drag as a TimelineAction through
     * t.
     */
    override fun j() {
        container.actionCallback?.t(TimelineAction.EFFECT_DRAG)
    }

    override fun k(): Boolean {
        return container.actionCallback?.k() ?: false
    }

    override fun l(value: Boolean) {
        container.actionCallback?.l(value)
    }

    override fun o(): Boolean {
        return container.actionCallback?.o() ?: false
    }

    override fun m(): Int {
        return TimelineContainerView.w(container)
    }

    override fun n(): Long {
        return container.actionCallback?.n() ?: 0
    }

    /**
     * INVISIBLE rather than GONE keeps each shadow's layout space, so hiding one does not move the
     * views beside it.
     */
    override fun p(showTop: Boolean, showBottom: Boolean) {
        container.v(R.id.timelineEffectContainerTopShadowView).visibility =
            if (showTop) View.VISIBLE else View.INVISIBLE
        container.v(R.id.timelineEffectContainerBottomShadowView).visibility =
            if (showBottom) View.VISIBLE else View.INVISIBLE
    }

    override fun r(showTop: Boolean, showBottom: Boolean) {
        container.v(R.id.timelineEffectContainerTopIncrementIndicatorView).visibility =
            if (showTop) View.VISIBLE else View.INVISIBLE
        container.v(R.id.timelineEffectContainerBottomIncrementIndicatorView).visibility =
            if (showBottom) View.VISIBLE else View.INVISIBLE
    }

}
