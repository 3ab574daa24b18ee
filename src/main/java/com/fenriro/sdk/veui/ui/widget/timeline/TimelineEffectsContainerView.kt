/*
 * Shows timeline effects as child views placed in rows, and lets the user scroll the rows
 * vertically, move an effect along time or to another row, and resize it with pointer handles.
 * refreshViews keeps the children in step with effectsInfo: it removes views whose effect is gone,
 * rebinds the views that remain and creates views for new effects, and updatePosition places each
 * one from its start time, duration and row. Vertical scrolling goes through
 * onInterceptTouchEvent, onTouchEvent and the Scroller. While dragTouchHelper holds a touched
 * view, moves and drops go to EffectDragHandler instead. dispatchDraw runs on every frame: it
 * shifts the container by the host's horizontal scroll and steps the vertical Scroller. The host
 * supplies bounds, drop rules and selection through ActionCallback, and most calls fall back to 0
 * when it is null.
 */
package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.os.ParcelUuid
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import app.ui.ext.setOneFirePerIntervalClickListener
import app.editor.util.ViewIds
import app.editor.drafts.TimelineItemAdapter
import app.jallalio.timeline.TimelineEffect
import app.editor.util.getDragMode
import app.editor.util.isAnimatedEffect
import app.editor.listeners.timeline.EffectsFlingListener
import app.editor.listeners.timeline.TimelineDragTouchListener
import app.editor.listeners.timeline.TimelineEffectsLongClickListener
import app.editor.listeners.timeline.TimelinePointersView
import app.editor.listeners.timeline.TimelineScrollStateRunnable
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.selrevel.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class TimelineEffectsContainerView(context: Context, set: AttributeSet?) :
    FrameLayout(context, set, 0) {

    /**
     * Drives the vertical auto-scroll that onDragMove starts. dispatchDraw copies currY into
     * scrollY on each frame, and ACTION_DOWN stops it with forceFinished.
     */
    internal val scroller = Scroller(context, DecelerateInterpolator())
    private val itemHeight: Int
    private val itemSpacing: Int
    private val placeholderColor: Int
    private val dragAlpha: Int
    private val idleAlpha: Int
    private val selectionRectWidth: Int
    /**
     * Share of the visible width, on each side, that triggers horizontal edge scrolling. With 0.1
     * and a visible width of 1000, that is rawX above 900 or below 100.
     */
    private val edgeScrollFraction: Float
    private val edgeScrollDistance: Int

    private val leftPointerRes: Int
    private val rightPointerRes: Int

    private lateinit var detector: GestureDetector
    /**
     * Raw Y of the previous event in onTouchEvent. The difference to the next move is the vertical
     * scroll step.
     */
    private var lastRawY: Float = 0f
    /**
     * Becomes true once the finger has moved more than 10 px vertically since ACTION_DOWN. From
     * then on the container intercepts and consumes the gesture.
     */
    private var isDragging: Boolean = false
    /**
     * False while a Scroller animation is running. dispatchDraw sets it back to true once
     * computeScrollOffset reports that the animation has finished.
     */
    internal var scrollIdle: Boolean = true
    private var downRawY: Float = 0f
    /**
     * Host scroll offset seen by the previous dispatchDraw. The change since then is how far a
     * dragged view must shift to stay under the finger.
     */
    private var lastScrollX: Int = 0

    /**
     * Hooks the container calls into its host. getStartPosition is the pixel x of time zero, and
     * getMaxWidth plus getStartPosition is the right bound for effects.
     */
    interface ActionCallback {
        fun getScrollX(): Int

        fun setScrollPosition(position: Int)

        /**
         * If this returns null, the dragged view keeps its current tag and binding for that move.
         */
        fun adjustDroppedEffect(effect: TimelineEffect): TimelineEffect?

        fun onEffectDragUpdated(effect: TimelineEffect)

        /**
         * Checked on every drag move before adjustDroppedEffect builds a preview.
         */
        fun canDropEffect(effect: TimelineEffect): Boolean

        fun onDragStarted()

        fun isEditable(): Boolean

        fun onDragEdge(isTop: Boolean)

        fun getMaxWidth(): Int

        /**
         * Multiplied by timeMsPerPixel, this gives the minimum resize width. clampX also subtracts
         * it from the right bound.
         */
        fun getDurationMs(): Long

        fun canResize(): Boolean

        fun onScrollEdgesChanged(canScrollUp: Boolean, canScrollDown: Boolean)

        fun onEffectSelected(effect: TimelineEffect?)

        fun onDragEdgesChanged(isTop: Boolean, isBottom: Boolean)

        fun getStartPosition(): Int
    }

    /**
     * Each child reports one of these modes through getDragMode. The pointer modes resize the
     * effect and EFFECT moves it.
     */
    enum class DragMode {
        LEFT_POINTER,
        RIGHT_POINTER,
        EFFECT
    }

    var actionCallback: ActionCallback? = null

    /**
     * Compared by uuid in updatePosition to mark the matching view as selected.
     */
    private var selectedEffect: TimelineEffect? = null

    /**
     * Any pending updateRunnable is removed before posting, so several calls in one frame result
     * in a single run.
     */
    fun setSelectedEffect(effect: TimelineEffect?) {
        selectedEffect = effect
        removeCallbacks(updateRunnable)
        post(updateRunnable)
    }

    /**
     * Multiplying a millisecond value by this gives pixels, and dividing pixels by it gives
     * milliseconds. For example, with 0.1, 5000 ms is 500 px.
     */
    var timeMsPerPixel: Double = 0.0
        private set

    /**
     * Runs updateRunnable at once, whereas setEffectsInfo and setSelectedEffect post it.
     */
    fun setTimeMsPerPixel(timeMsPerPixel: Double) {
        this.timeMsPerPixel = timeMsPerPixel
        updateRunnable.run()
    }

    /**
     * Row positions are rebuilt only when the count actually changes. Layout is requested because
     * the measured height depends on the count.
     */
    var timelineCount = 1
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                timelinePositions = buildTimelinePositions(value)
                requestLayout()
            }
        }

    /**
     * Caps the measured height at this many rows. Rows beyond it are reached by scrolling
     * vertically.
     */
    var maxVisibleTimelineCount = 5
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Maps each row index to the top y of that row in content coordinates. updatePosition, drag
     * snapping and buildEffectAt all read it.
     */
    private var timelinePositions: Map<Int, Float> = buildTimelinePositions(timelineCount)

    /**
     * Must be assigned before refreshViews or a drag move uses it.
     */
    internal lateinit var timelineViewProvider: TimelineItemAdapter

    private var effectsInfo: List<TimelineEffect> = listOf()

    fun setEffectsInfo(info: List<TimelineEffect>) {
        effectsInfo = info
        removeCallbacks(updateRunnable)
        post(updateRunnable)
    }

    init {
        scrollIdle = true

        val array = context.obtainStyledAttributes(set, R.styleable.TimelineEffectsContainerView)
        itemHeight = array.getDimensionPixelSize(
            R.styleable.TimelineEffectsContainerView_timelineEffectsContainerView_itemHeight,
            context.resources.getDimensionPixelSize(R.dimen.timeline_music_height)
        )
        itemSpacing = array.getDimensionPixelSize(
            R.styleable.TimelineEffectsContainerView_timelineEffectsContainerView_itemSpacing,
            context.resources.getDimensionPixelSize(R.dimen.timeline_music_margin)
        )
        placeholderColor = array.getColor(R.styleable.TimelineEffectsContainerView_timelineEffectsContainerView_placeholderColor, Color.GRAY)
        // Both alpha values are used as the alpha channel of a color, so they are kept within
        // 0..255.
        dragAlpha = array.getInteger(R.styleable.TimelineEffectsContainerView_timelineEffectsContainerView_dragAlpha, 100).coerceIn(0, 255)
        idleAlpha = array.getInteger(R.styleable.TimelineEffectsContainerView_timelineEffectsContainerView_idleAlpha, 200).coerceIn(0, 255)
        selectionRectWidth = array.getDimensionPixelSize(
            R.styleable.TimelineEffectsContainerView_timelineEffectsContainerView_selectionRectWidth,
            context.resources.getDimensionPixelSize(R.dimen.timeline_music_selection_rect_width)
        )
        array.recycle()

        // The TimelineContainerView attributes are read here by numeric index within that
        // styleable.
        val timelineArray = context.obtainStyledAttributes(set, R.styleable.TimelineContainerView)
        edgeScrollFraction = timelineArray.getFloat(24, 0.1f).coerceIn(0f, 1f)
        edgeScrollDistance = timelineArray.getDimensionPixelOffset(
            22,
            context.resources.getDimensionPixelSize(R.dimen.timeline_music_scroll_distance)
        )
        leftPointerRes = timelineArray.getResourceId(
            4,
            R.drawable.ic_timeline_left_pointer
        )
        rightPointerRes = timelineArray.getResourceId(
            5,
            R.drawable.ic_timeline_right_pointer
        )
        timelineArray.recycle()

        // onTouchEvent feeds every non-drag event to this detector, which hands gestures to
        // EffectsFlingListener.
        detector = GestureDetector(context, EffectsFlingListener(this))
    }

    /**
     * The dragged view is shifted by the scroll delta before lastScrollX is updated. For example,
     * if the scroll goes from 100 to 130, a dragged effect's x grows by 30 while the container
     * moves to x = -130, so the effect stays under the finger.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        val scrollOffset = actionCallback?.getScrollX() ?: 0
        // Keep the dragged view under the finger while the timeline scrolls horizontally
        dragTouchHelper.touchedView?.let { target ->
            when (target.getDragMode()) {
                DragMode.EFFECT -> target.x = clampX(target.x + scrollOffset - lastScrollX)
                DragMode.LEFT_POINTER -> resizeStartOf(target, scrollOffset - lastScrollX)
                DragMode.RIGHT_POINTER -> resizeEndOf(target, scrollOffset - lastScrollX)
                else -> Log.w(TAG, "Unhandled state - ${target.getDragMode()}")
            }
        }
        // Children are positioned in timeline coordinates, and moving the whole container left by
        // the host scroll offset brings them into view.
        x = -scrollOffset.toFloat()
        lastScrollX = scrollOffset
        // Applies one step of a running vertical animation, clamped to the scrollable range.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.currY.coerceIn(0, maxScrollY())
        } else if (!scrollIdle) {
            scrollIdle = true
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Content height minus view height. For example, 800 px of rows in a 500 px view gives 300.
     */
    internal fun maxScrollY(): Int = computeVerticalScrollRange() - height

    fun refreshViews() {
        // Only children tagged with an effect can be removed, and untagged children stay. toList
        // copies the matches before removing them, so children is not changed while it is being
        // iterated.
        children.filter { child ->
            effectOfView(child)?.let { it.uuid !in effectsInfo.map { effect -> effect.uuid } } == true
        }.toList().forEach { removeView(it) }
        // bindItem runs before updatePosition, so the old effect read from the view's tag is
        // passed as the previous one.
        effectsInfo.forEach { effect ->
            findViewByUuid(effect.uuid)?.let { child ->
                effectOfView(child)?.let { previous ->
                    timelineViewProvider.bindItem(
                        child.contentView(),
                        effect,
                        previous,
                        timeMsPerPixel
                    )
                }
                child.updatePosition(effect)
            } ?: run {
                // Keeps the adapter's width if it is positive and otherwise uses WRAP_CONTENT. The
                // height is always itemHeight.
                val item = timelineViewProvider.createItemView(context, effect, timeMsPerPixel).let { timelineItemView ->
                    timelineItemView.layoutParams = ViewGroup.LayoutParams(
                        timelineItemView.layoutParams?.width?.takeIf { it > 0 }
                            ?: ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight
                    )
                    val type = timelineViewProvider.getItemIndex(timelineItemView)
                    timelineItemView.setBackgroundResource(type)
                    // Animated text effects get the fixed caption color, and every other effect
                    // takes the value returned by measureWidth. The color is kept in a tag so drag
                    // handling can restore it after tinting.
                    val color = (effect as? ObjectEffect.TextEffect)?.takeIf(ObjectEffect::isAnimatedEffect)?.let {
                        timelineItemView.context.resources.getColor(R.color.captions_timeline_view_color)
                    } ?: run {
                        timelineViewProvider.measureWidth(timelineItemView, idleAlpha)
                    }
                    timelineItemView.applyColorFilter(color)
                    timelineItemView.setTag(R.id.tag_color_filter_color, color)
                    timelineItemView.setPadding(
                        selectionRectWidth,
                        selectionRectWidth,
                        selectionRectWidth,
                        selectionRectWidth
                    )
                    // When resizing is allowed, the item is wrapped in a TimelinePointersView, and
                    // contentView() unwraps it again wherever widths are read or set.
                    if (actionCallback?.canResize() == true) {
                        TimelinePointersView(
                            leftPointerRes,
                            rightPointerRes,
                            timelineItemView,
                            context
                        ).also {
                            it.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    } else {
                        timelineItemView
                    }
                }.apply {
                    // The listeners go on the outer view, so taps, long presses and drags on the
                    // pointer wrapper reach this container.
                    setOneFirePerIntervalClickListener(
                        ClickInterval.SHORT,
                        onTrackClickCallback
                    )
                    setOnTouchListener(dragTouchHelper)
                    setOnLongClickListener(longClickListener)
                    // The effect tag is set here before addView, so findViewByUuid and
                    // effectOfView already see the new child.
                    updatePosition(effect)
                }

                addView(item)
            }
        }
    }

    /**
     * Dragging the left handle grows the width by the leftward movement and moves x by the same
     * amount, so the right edge stays fixed. For example, at x 300 with width 200 and delta -20,
     * the requested width is 220 and x becomes 280. Width and x are applied only when the clamped
     * x actually changes. Reassigning layoutParams triggers a relayout.
     */
    private fun resizeStartOf(target: View, delta: Int) {
        val content = target.contentView()
        val params = content.layoutParams
        val width = restrictDragWidth(target = target, delta = params.width - delta, isStartAnchor = true)
        val x = clampX(target.x + params.width - width)
        if (target.x != x) {
            target.x = x
            params.width = width
        }
        content.layoutParams = params
    }

    /**
     * The left bound is the start position. The right bound is the start position plus the max
     * width, minus the host's duration in pixels. For example, with start 50, max 1000 and 2000 ms
     * at 0.1, x stays within [50, 850].
     */
    private fun clampX(x: Float): Float {
        val leftBound = (actionCallback?.getStartPosition() ?: 0).toFloat()
        val maxEndX = (actionCallback?.getMaxWidth() ?: 0).toFloat()
            .plus(actionCallback?.getStartPosition() ?: 0)
        val widthPx = ((actionCallback?.getDurationMs() ?: 0L) * timeMsPerPixel).toFloat()
        return x.coerceAtLeast(leftBound).coerceAtMost(maxEndX - widthPx)
    }

    /**
     * The width follows the finger's rightward movement, limited by restrictDragWidth.
     */
    private fun resizeEndOf(target: View, delta: Int) {
        val content = target.contentView()
        val params = content.layoutParams
        params.width = restrictDragWidth(target = target, delta = params.width + delta, isStartAnchor = false)
        content.layoutParams = params
    }

    // Limits a resized width so the view neither overlaps its neighbours on the same row nor leaves the timeline
    private fun restrictDragWidth(
        target: View,
        delta: Int,
        isStartAnchor: Boolean
    ): Int = run {
        // Neighbours are the other children whose y is exactly the same, which means the same row.
        val neighbourChildren = children.filter { it != target }
            .filter { it.y == target.y }
        // The floor is the host's duration in pixels. For example, 1000 ms at 0.1 gives at least
        // 100 px.
        val minWidth = ((actionCallback?.getDurationMs() ?: 0L) * timeMsPerPixel).roundToInt()
        if (isStartAnchor) {
            // The left limit is the right edge of the closest view starting at or before the
            // target. If there is none, it is the start position. The width can then grow up to
            // the target's right edge minus that limit.
            val nearestViewX = neighbourChildren.filter { it.x <= target.x }.maxByOrNull { it.x }
                ?.run { contentView().width + x.roundToInt() }
                ?: actionCallback?.getStartPosition() ?: 0
            val maxWidth: Int = target.contentView().width + target.x.roundToInt() - nearestViewX
            delta.coerceIn(minWidth, maxWidth)
        } else {
            val maxWidth = actionCallback?.getMaxWidth() ?: Int.MAX_VALUE
            // With no neighbour on the right, the limit is the max width plus twice the start
            // position, minus the left pointer's width.
            val offset = (actionCallback?.getStartPosition() ?: 0) * 2
            val leftCornter = (target as? TimelinePointersView)?.leftPointer?.width ?: 0
            val nearestViewX = neighbourChildren.filter { it.x >= target.x }.minByOrNull { it.x }?.x?.toInt()
                ?: (maxWidth + offset - leftCornter)
            delta.coerceIn(minWidth, nearestViewX - target.x.roundToInt())
        }
    }

    /**
     * Bringing the view to the front makes the tapped item draw above any overlapping ones before
     * its effect is reported as selected.
     */
    private val onTrackClickCallback: (View) -> Unit = { view ->
        view.bringToFront()
        effectOfView(view)?.let { actionCallback?.onEffectSelected(it) }
    }

    private val longClickListener: View.OnLongClickListener = TimelineEffectsLongClickListener(this)

    /**
     * DST_OVER draws the color behind the background's existing pixels, so only the transparent
     * areas take the tint. From API level Q the compat blend-mode filter is used.
     */
    private fun View.applyColorFilter(color: Int) {
        val filter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color,
                    BlendModeCompat.DST_OVER
                )
            } else {
                PorterDuffColorFilter(color, PorterDuff.Mode.DST_OVER)
            }
        background.colorFilter = filter
    }

    /**
     * x is the start time in pixels plus the start position. For example, 3000 ms at 0.1 with
     * start 40 gives x 340. An unknown row index puts the view at y 0. A selected view gets
     * elevation 1 so it draws above the others.
     */
    private fun View.updatePosition(effect: TimelineEffect) {
        setTag(R.id.tag_timed_effect, effect)
        x = effect.startOnTimelineMs.times(timeMsPerPixel).toFloat() +
            (actionCallback?.getStartPosition() ?: 0)
        y = timelinePositions[effect.timelineIndex] ?: 0f
        (contentView().layoutParams as ViewGroup.LayoutParams).also {
            val durationMs = effect.effectDurationMs
            val widthPx = (timeMsPerPixel * durationMs).roundToInt()
            it.width = widthPx
            contentView().layoutParams = it
        }
        isSelected = effect.uuid == selectedEffect?.uuid
        elevation = if (isSelected) 1f else 0f
    }

    /**
     * Tells the host, after every scroll change, whether further scrolling up or down is possible.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        actionCallback?.onScrollEdgesChanged(
            canScrollUp = canScrollVertically(-1),
            canScrollDown = canScrollVertically(1)
        )
    }

    /**
     * While a child drag is active, the container never intercepts. Otherwise it takes over the
     * gesture only once the vertical movement passes 10 px.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (dragTouchHelper.touchedView != null) {
            super.onInterceptTouchEvent(event)
            return false
        }

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any fling or auto-scroll that is still running.
                scroller.forceFinished(true)
                isDragging = false
                downRawY = event.rawY
                lastRawY = event.rawY
                false
            }

            MotionEvent.ACTION_MOVE -> {
                when {
                    abs(event.rawY - downRawY) > 10 -> {
                        isDragging = true
                        true
                    }

                    else -> false
                }
            }

            // Intercepting an UP that ends a vertical drag keeps the child from receiving it as a
            // click.
            MotionEvent.ACTION_UP -> {
                when {
                    isDragging -> {
                        isDragging = false
                        true
                    }
                    else -> false
                }
            }

            else -> false
        }
    }

    /**
     * Rows plus the gaps between them, plus padding and vertical margins. For example, 3 rows of
     * 60 with spacing 8 and no padding or margins give 16 + 180 = 196. A count of 0 gives 0.
     */
    private fun contentHeightFor(timelineCount: Int): Int {
        return if (timelineCount != 0) {
            val verticalMargins = ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) +
                ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            verticalMargins + paddingBottom + paddingTop +
                ((itemSpacing * (timelineCount - 1)) + (itemHeight * timelineCount))
        } else 0
    }

    override fun computeVerticalScrollExtent(): Int {
        return height
    }

    override fun computeVerticalScrollRange(): Int {
        return contentHeightFor(timelineCount)
    }

    // Always reports the event as handled so the whole gesture keeps coming to this container
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    /**
     * The width reaches the right edge of the farthest child, so the container spans the last
     * effect. It falls back to the spec size when there are no children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxHeight = contentHeightFor(timelineCount)
        val width = children.map {
                (it.x + it.measuredWidth).roundToInt()
            }.maxOrNull() ?: MeasureSpec.getSize(widthMeasureSpec)

        setMeasuredDimension(
            width,
            maxHeight.coerceAtMost(contentHeightFor(maxVisibleTimelineCount))
        )
        // visibleRect is refreshed on every measure pass, with its right edge capped at the screen
        // width. Edge detection and edge scrolling use it.
        getGlobalVisibleRect(visibleRect)
        visibleRect.right = width.coerceAtMost(context.resources.displayMetrics.widthPixels)
    }

    /**
     * True only when no further downward scroll is possible and the finger is below the visible
     * area.
     */
    fun isAtBottom(rawY: Float) =
        !canScrollVertically(1) && rawY > visibleRect.bottom

    fun isAtTop(rawY: Float) =
        !canScrollVertically(-1) && rawY < visibleRect.top

    private val visibleRect = Rect()

    /**
     * A non-null touchedView means a child drag is in progress. dispatchDraw,
     * onInterceptTouchEvent and onTouchEvent all change their behaviour while it is set.
     */
    val dragTouchHelper = TimelineDragTouchListener(EffectDragHandler())

    /**
     * The vertical scroll moves opposite to the finger, clamped to [0, maxScrollY()]. The method
     * returns true only once a vertical drag has started.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragTouchHelper.touchedView != null) {
            return true
        }
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE && isDragging) {
            val deltaY = (event.rawY - lastRawY).roundToInt()
            scrollY = (scrollY - deltaY).coerceIn(0, maxScrollY())
        }
        lastRawY = event.rawY
        return isDragging
    }

    inner class EffectDragHandler : TimelineDragTouchListener.DragCallback {

        /**
         * Target for horizontal auto-scroll. It grows or shrinks by edgeScrollDistance while the
         * finger stays in an edge zone, and resets to DEFAULT_INDEX outside the zones.
         */
        private var scrollOffset = DEFAULT_INDEX
        /**
         * -1 means unset until the first move of a drag. onDragEnd resets both start values to -1.
         */
        private var dragStartX = -1f
        private var dragStartY = -1f
        private var lastScrollMs = -1L
        private var lastAutoScrollMs = -1L

        /**
         * Moving an effect tints it with dragAlpha and clears the host selection. Pointer drags
         * only activate the handles.
         */
        override fun onDragStart(view: View) {
            view.bringToFront()
            when (view.getDragMode()) {
                DragMode.EFFECT -> {
                    view.contentView().let {
                        val color = it.getTag(R.id.tag_color_filter_color) as? Int ?: 0
                        val dragAlphaColor = ColorUtils.setAlphaComponent(color, dragAlpha)
                        it.applyColorFilter(dragAlphaColor)
                    }
                    actionCallback?.onEffectSelected(null)
                }

                else -> Unit
            }.also {
                (view as? TimelinePointersView)?.apply {
                    updateActivatedState(true)
                }
            }
            actionCallback?.onDragStarted()
        }

        override fun onDragMove(
            view: View,
            x: Float,
            y: Float,
            rawX: Float,
            rawY: Float
        ) {
            // dragStartX is replaced with rawX at the end of every move, so each offset below is
            // the movement since the previous event.
            if (dragStartX == -1f) {
                dragStartX = rawX
            }

            // Set once per drag to the finger's offset from the view's top in content coordinates,
            // so that the row chosen below follows the finger.
            if (dragStartY == -1f) {
                dragStartY = rawY - view.y + scrollY
            }

            when (view.getDragMode()) {
                DragMode.LEFT_POINTER -> {
                    val offset = (rawX - dragStartX).roundToInt()
                    resizeStartOf(view, offset)
                }

                DragMode.RIGHT_POINTER -> {
                    val offset = (rawX - dragStartX).roundToInt()
                    resizeEndOf(view, offset)
                }

                DragMode.EFFECT -> {
                    val newX = view.x + rawX - dragStartX
                    view.x = clampX(newX)
                    val adjustedRawY = rawY - dragStartY + scrollY
                    // Snap to the closest row that is currently visible
                    val nearest = timelinePositions
                        .filter { it.value >= scrollY && it.value <= scrollY + height }
                        .minByOrNull { abs(adjustedRawY - it.value) }
                    view.y = nearest?.value ?: 0f

                    // The placeholder color shows that dropping at the current spot is not
                    // allowed.
                    view.contentView().let {
                        val color = it.getTag(R.id.tag_color_filter_color) as? Int ?: 0
                        val dragAlgaColor =
                            allowForDrop(
                                view,
                                rawY
                            ).run {
                                if (!this) {
                                    placeholderColor
                                } else {
                                    color
                                }
                            }.let {
                                ColorUtils.setAlphaComponent(
                                    it,
                                    dragAlpha
                                )
                            }
                        it.applyColorFilter(dragAlgaColor)
                    }

                    // Vertical auto-scroll runs at most every 400 ms. It moves by one row pitch
                    // when the finger is within half an item of the visible top or bottom. For
                    // example, with itemHeight 60 and spacing 8, the step is ±68.
                    val uptime = SystemClock.elapsedRealtime()
                    if ((uptime - lastScrollMs) >= 400) {
                        val scrollDiff = when {
                            rawY < visibleRect.top + itemHeight / 2 -> {
                                -(itemHeight + itemSpacing)
                            }

                            rawY > visibleRect.bottom - itemHeight / 2 -> {
                                (itemHeight + itemSpacing)
                            }

                            else -> 0
                        }
                        scroller.startScroll(0, scrollY, 0, scrollDiff)
                        scrollIdle = false
                        lastScrollMs = uptime
                    }
                    if (actionCallback?.isEditable() == true) {
                        actionCallback?.onDragEdgesChanged(
                            isAtTop(rawY),
                            isAtBottom(rawY)
                        )
                    }
                }

                null -> Log.w(TAG, "Unhandled state - null")
            }

            // Scroll the timeline horizontally while the finger is near the left or right edge
            val now = SystemClock.elapsedRealtime()
            // Runs at most every 30 ms, and the current scrollOffset is passed to the host on each
            // of these ticks.
            if (now - lastAutoScrollMs >= 30) {
                val maxX = (1 - edgeScrollFraction) * visibleRect.width()
                val minX = edgeScrollFraction * visibleRect.width()
                scrollOffset = when {
                    rawX > maxX -> {
                        scrollOffset + edgeScrollDistance
                    }
                    rawX < minX -> {
                        scrollOffset - edgeScrollDistance
                    }
                    else -> {
                        DEFAULT_INDEX
                    }
                }
                actionCallback?.setScrollPosition(scrollOffset)
                lastAutoScrollMs = now
            }

            dragStartX = rawX
            requestLayout()

            // While the host accepts the drop, each move builds the effect at the new spot, lets
            // the host adjust it, and rebinds the view with it as a live preview.
            effectOfView(view)?.let { effect ->
                actionCallback?.takeIf { it.canDropEffect(effect) }?.run {
                    adjustDroppedEffect(
                        effect = buildEffectAt(view, rawY)
                    )?.also { copy ->
                        view.setTag(R.id.tag_timed_effect, copy)
                        timelineViewProvider.bindItem(
                            view.contentView(),
                            copy,
                            effect,
                            timeMsPerPixel
                        )
                    }
                }
            }
        }

        /**
         * If the drop is not allowed, refreshViews snaps every view back to effectsInfo. Otherwise
         * the host gets the new effect, and pointer drags scroll the host to the dragged edge.
         */
        override fun onDragEnd(view: View, rawY: Float) {
            dragStartX = -1f
            dragStartY = -1f
            view.contentView().let {
                val color = it.getTag(R.id.tag_color_filter_color) as? Int ?: 0
                it.applyColorFilter(color)
            }
            if (!allowForDrop(
                    view,
                    rawY
                )
            ) {
                refreshViews()
            } else {
                val startOffset = actionCallback?.getStartPosition() ?: 0
                val update = buildEffectAt(view, rawY)
                actionCallback?.onEffectDragUpdated(update)
                val updatePos = when (view.getDragMode()) {
                    DragMode.LEFT_POINTER -> (view.x - startOffset - lastScrollX).roundToInt()
                    DragMode.RIGHT_POINTER -> (view.x + view.contentView().width - startOffset - lastScrollX).roundToInt()
                    else -> 0
                }
                actionCallback?.setScrollPosition(updatePos)
            }
            actionCallback?.onDragEdgesChanged(isTop = false, isBottom = false)
            (view as? TimelinePointersView)?.apply {
                updateActivatedState(false)
            }
            view.bringToFront()
        }

        /**
         * Converts the view's geometry back to time. For example, x 340 with start 40 at 0.1 gives
         * 3000 ms. In an editable timeline, an effect moved past the top edge gets row 0 and one
         * moved past the bottom gets timelineCount, one past the last row, and in both cases the
         * host is told through onDragEdge. Music effects keep their duration. Any effect type not
         * listed throws.
         */
        private fun buildEffectAt(view: View, rawY: Float): TimelineEffect {
            val effect = effectOfView(view) ?: error("Timed effect is null!")
            val startMs = view.x - (actionCallback?.getStartPosition() ?: 0)
            val startOnTimelineMs = startMs.div(timeMsPerPixel)
            val viewY = view.y
            val finalIndex = nearestPositionIndex(viewY)
            val timelineIndex =
                if ((view.getDragMode() ?: DragMode.EFFECT) == DragMode.EFFECT && actionCallback?.isEditable() == true) {
                    when {
                        isAtTop(rawY) -> {
                            actionCallback?.onDragEdge(true)
                            DEFAULT_INDEX
                        }

                        isAtBottom(rawY) -> {
                            actionCallback?.onDragEdge(false)
                            timelineCount
                        }

                        else -> finalIndex
                    }
                } else {
                    finalIndex
                }

            val durationMs = view.contentView().width.div(timeMsPerPixel)

            return when (effect) {
                is EditorMusicEffect -> {
                    effect.copy(
                        startOnTimelineMs = startOnTimelineMs.roundToLong(),
                        timelineIndex = timelineIndex
                    )
                }

                is ObjectEffect.TextEffect -> {
                    effect.copy(
                        startOnTimelineMs = startOnTimelineMs.roundToLong(),
                        timelineIndex = timelineIndex,
                        effectDurationMs = durationMs.roundToLong()
                    )
                }

                is ObjectEffect.StickerEffect -> {
                    effect.copy(
                        startOnTimelineMs = startOnTimelineMs.roundToLong(),
                        timelineIndex = timelineIndex,
                        effectDurationMs = durationMs.roundToLong()
                    )
                }

                is ObjectEffect.BlurEffect -> {
                    effect.copy(
                        startOnTimelineMs = startOnTimelineMs.roundToLong(),
                        timelineIndex = timelineIndex,
                        effectDurationMs = durationMs.roundToLong()
                    )
                }

                else -> error("Not supported effect type")
            }
        }

        /**
         * If there are no rows, this returns DEFAULT_INDEX.
         */
        private fun nearestPositionIndex(y: Float) =
            timelinePositions.minByOrNull { abs(y - it.value) }?.key ?: DEFAULT_INDEX
    }

    /**
     * Returns the wrapped content of a TimelinePointersView, or the view itself for any other
     * view.
     */
    private fun View.contentView(): View {
        return takeIf {
            it is TimelinePointersView
        }?.run {
            (this as? TimelinePointersView)?.contentView
        } ?: this
    }

    /**
     * The effect is read from a view tag, which updatePosition and drag previews keep current.
     */
    fun effectOfView(view: View): TimelineEffect? {
        return view.getTag(R.id.tag_timed_effect) as? TimelineEffect
    }

    /**
     * Returns the first child tagged with an effect that has this uuid.
     */
    private fun findViewByUuid(uuid: ParcelUuid) = children.find {
        effectOfView(it)?.uuid == uuid
    }

    private val updateRunnable = TimelineScrollStateRunnable(this)

    /**
     * The top of row i is i times itemHeight, plus i times itemSpacing, plus paddingTop. For
     * example, row 2 with height 60, spacing 8 and padding 4 starts at 120 + 16 + 4 = 140.
     */
    private fun buildTimelinePositions(
        count: Int
    ) = (0 until count)
        .map {
            val offset = (it * itemSpacing) + paddingTop
            it to (it * itemHeight + offset.toFloat())
        }
        .toMap()

    // A drop is allowed at the top or bottom edge of an editable timeline, or where the row has no overlapping effect
    private fun allowForDrop(
        itemView: View,
        rawY: Float
    ): Boolean {
        var result = false
        actionCallback?.takeIf {
            it.isEditable() && (isAtTop(rawY) || isAtBottom(rawY))
        }?.run {
            result = true
        }
        // Overlap is tested as half-open ranges, so effects that only touch edges, such as one
        // ending at 300 and another starting at 300, do not block the drop.
        val canDrop = children
            .filter { it != itemView }
            .filter { it.y == itemView.y }
            .none {
                !(it.x + it.contentView().width <= itemView.x ||
                    itemView.x + itemView.contentView().width <= it.x)
            }

        return result || canDrop
    }

    companion object {

        private const val TAG = "TimelineEffectContainer"

        /**
         * Serves both as row index 0 and as the reset value for the horizontal auto-scroll offset.
         */
        const val DEFAULT_INDEX = 0
    }
}
