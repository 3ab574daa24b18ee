/*
 * Provides a horizontal RecyclerView for FilterListAdapter lists, built on a nested
 * LinearLayoutManager that reports each completed layout. scrollToEntity finds an entity's index
 * in the adapter's items and scrolls there. When nothing is laid out yet, it defers through that
 * layout hook. Flings are scaled by velocityMultiplier, and smooth scrolls use fixed-speed
 * scrollers. On Android Q and later, the screen-edge gesture zones are excluded after each layout,
 * and touch handling drops multi-touch events and any event whose time matches lastEventTime.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.theme.StyleAttributes
import app.animation.move.MoveAnimator
import app.ui.panels.layout.EmptyRecyclerAdapter
import app.ui.panels.layout.FilterListAdapter

import editor.ui.view.StateHandlerRecyclerView

import kotlin.math.min

import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceInterface

open class HorizontalListView @Throws(StateHandler.StateHandlerNotFoundException::class) constructor(
    context: Context,
    attrs: AttributeSet?
) : StateHandlerRecyclerView(context, attrs, 0) {
    val leftEdgeRect = Rect()
    val rightEdgeRect = Rect()

    /**
     * Refilled with the two edge Rects on each layout instead of allocating new ones.
     */
    val exclusionRects: MutableList<Rect> = mutableListOf()

    val linearLayoutManager: LinearLayoutManager

    /**
     * Any adapter other than FilterListAdapter, such as the empty one set at init, makes this a
     * no-op.
     */
    open fun scrollToEntityWithOffset(entity: DataSourceInterface, offset: Int) {
        val adapter = adapter
        if (adapter is FilterListAdapter) {
            val indexToFocus = adapter.items.indexOf(entity)
            linearLayoutManager.scrollToPositionWithOffset(indexToFocus, offset)
        }
    }

    open fun scrollToEntity(entity: DataSourceInterface, immediate: Boolean = false, smooth: Boolean = true) {
        val adapter = adapter
        if (adapter is FilterListAdapter) {
                // findLastVisibleItemPosition returns NO_POSITION (-1) until a child is laid out.
                if (linearLayoutManager.findLastVisibleItemPosition() >= 0) {
                    var indexToFocus = adapter.items.indexOf(entity)
                    // When not immediate, the target moves one past the entity and is clamped to
                    // the last index, e.g. entity 9 of 10 items stays 9. If smooth is false or
                    // there are no children, the list jumps there with offset 0 unless that target
                    // is already fully visible. An entity not in the list gives indexOf -1, which
                    // becomes 0 when not immediate; when immediate, the >= 0 check skips the
                    // scroll.
                    if (!immediate) {
                        if (!smooth || childCount <= 0) {
                            indexToFocus = min(indexToFocus + 1, adapter.itemCount - 1)
                            val firstPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            if ((firstPos <= indexToFocus) && (lastPos >= indexToFocus)) {
                                return
                            } else {
                                linearLayoutManager.scrollToPositionWithOffset(indexToFocus, 0)
                                return
                            }
                        }
                        indexToFocus = min(indexToFocus + 1, adapter.itemCount - 1)

                    }

                    if (indexToFocus >= 0) {
                        smoothScrollToPosition(indexToFocus)
                    }

                } else {
                    // Nothing is laid out yet, so try again once the first layout pass is done
                    linearLayoutManager.layoutCompletedListener = object : LayoutCompletedListener {
                        override fun onLayoutCompleted2(state: RecyclerView.State) {
                            scrollToEntity(entity, immediate, smooth)
                            // Cleared after the retry so later layout passes don't scroll again.
                            linearLayoutManager.layoutCompletedListener = null
                        }
                    }
                }
        }
    }

    fun setAnimated(animated: Boolean) {
        if (animated) {
            itemAnimator = MoveAnimator().also {
                it.addDuration = 300
                // Change animations take no time, while add, move and remove run for 300 ms.
                it.changeDuration = 0
                it.moveDuration = 300
                it.removeDuration = 300
            }
        } else {
            itemAnimator = null
        }
    }

    init {
        var animated = false
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleAttributes.dialogAttrs, 0, 0)
            // Index 0 of dialogAttrs supplies the animated flag, defaulting to false.
            animated = a.getBoolean(0, false)
            a.recycle()
        }

        // Starts with an EmptyRecyclerAdapter; onDetachedFromWindow puts the same kind back.
        super.setAdapter(EmptyRecyclerAdapter())

        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        linearLayoutManager.isItemPrefetchEnabled = true
        linearLayoutManager.initialPrefetchItemCount = 0

        super.setLayoutManager(linearLayoutManager)
        setAnimated(animated)
    }

    final override fun setLayoutManager(layout: RecyclerView.LayoutManager?) = super.setLayoutManager(layout)

    /**
     * Any smoothScrollToPosition call uses the fixed-speed, non-centering scroller.
     */
    override fun smoothScrollToPosition(position: Int) = scrollSmoothly(position, false)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) = super.setAdapter(adapter)
    open fun setAdapter(adapter: FilterListAdapter?) = super.setAdapter(adapter)

    fun ensureVisible(entity: DataSourceInterface) {
        scrollToEntity(entity)
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // With the default 0.5, a 4000 px/s horizontal fling becomes 2000; vertical velocity
        // passes unchanged.
        return super.fling((velocityX * velocityMultiplier).toInt(), velocityY)
    }

    var velocityMultiplier = 0.5

    override fun onDetachedFromWindow() {
        // Replacing the adapter before detaching makes RecyclerView recycle the current views and
        // drop its observer on the real adapter.
        super.setAdapter(EmptyRecyclerAdapter())
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Keep the system edge gestures from taking over horizontal swipes at the screen borders
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val sgeInsets = rootView.rootWindowInsets.systemGestureInsets

            leftEdgeRect.apply { set(0, 0, sgeInsets.left, height) }
            // The strips are in view coordinates and span the full height, e.g. width 1080 and
            // right inset 48 give 1032..1080.
            rightEdgeRect.apply { set(width - sgeInsets.right, 0, width, height) }

            exclusionRects.clear()
            exclusionRects.add(leftEdgeRect)
            exclusionRects.add(rightEdgeRect)

            systemGestureExclusionRects = exclusionRects
        }
    }

    open class FixedSpeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Each scroll step gets 60 ms whatever the distance, and 5 ms when dx is under 1.
         */
        override fun calculateTimeForScrolling(dx: Int) = if (dx < 1) 5 else 60
    }

    class CenteringSmoothScroller(context: Context) : FixedSpeedSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Aligns the centers, e.g. box 0..1000 (center 500) and view 800..1000 (center 900)
            // give -400, moving the view 400 px toward the start. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    open fun scrollSmoothly(position: Int, toMiddle: Boolean) {
        val scroller =
            if (toMiddle) CenteringSmoothScroller(context)
            else FixedSpeedSmoothScroller(context)
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }

    inner class LinearLayoutManager(context: Context) : androidx.recyclerview.widget.LinearLayoutManager(context) {
        var layoutCompletedListener: LayoutCompletedListener? = null

        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)
            // Called after super, so the listener runs once the layout pass has finished.
            layoutCompletedListener?.onLayoutCompleted2(state)
        }
    }

    interface LayoutCompletedListener {
        fun onLayoutCompleted2(state: RecyclerView.State)
    }

    companion object {
        /**
         * Shared by all instances; while it stays -1, no event time matches it.
         */
        var lastEventTime: Long = -1
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Skip the event marked in lastEventTime and any multi-touch events
        return if (lastEventTime != e.eventTime) {
            if (e.pointerCount == 1) {
                super.onTouchEvent(e)
            } else {
                false
            }
        } else {
            false
        }
    }
}
