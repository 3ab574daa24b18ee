/*
 * Blocks every user gesture on a bottom sheet. The touch and nested-scroll callbacks that
 * BottomSheetBehavior uses to drag or fling the sheet all refuse or ignore their events, so the
 * sheet moves only when code changes its state.
 */
package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, view: V, event: MotionEvent): Boolean {
        return false
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, view: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, view: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    }

    /**
     * Returning false keeps the sheet out of nested scrolling, so the pre-scroll, pre-fling and
     * stop callbacks are not reached through it.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, view: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return false
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, view: V, target: View, type: Int) {

    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return false
    }
}
