/*
 * Wraps a single scrollable child inside a ViewPager2 so gestures along the pager's axis go to the
 * child while it can still scroll that way. On each intercepted touch it finds the nearest
 * ViewPager2 ancestor and records the down position. On move it decides from the dominant axis
 * whether to block or release interception by the ancestors through
 * requestDisallowInterceptTouchEvent. It never intercepts events itself; touchSlop, startX and
 * startY are the only state carried between events.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost(context: Context,
                           attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the ancestors until a ViewPager2 is found; the result is null when the
            // chain ends first.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A negative finger delta means the content moves forward, so delta -1 checks direction 1;
        // orientation 0 and 1 match RecyclerView horizontal and vertical.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            startX = ev.x
            startY = ev.y
            // Blocks ancestors from taking the gesture until a move shows which axis it follows.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - startX
            val dy = ev.y - startY
            val isVpHorizontal = orientation == RecyclerView.HORIZONTAL
            // Movement along the pager's axis counts half
            val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

            // With touchSlop 16 on a horizontal pager, dx 40 and dy 20 scale to 20 and 20. Both
            // pass the slop and scaledDy is not larger, so the gesture counts as parallel and the
            // child is asked whether it can scroll toward its start.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
