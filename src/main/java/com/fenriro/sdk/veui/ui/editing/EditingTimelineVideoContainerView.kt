/*
 * Hosts the editing timeline's row of video range views and the transition icons between them, and
 * keeps their pixel positions and widths in step with a time-to-pixel scale. The scale is derived
 * from thumbnail metadata and the viewport width, then multiplied by a zoom factor, and
 * relayoutChildren re-places every range and icon from that scale. Drag gestures go through a
 * TimelineDragHelper whose listener trims the dragged range live through dragRangeView,
 * auto-scrolls near the viewport edges, and reports the final range and trim offset on release.
 * The host supplies scroll offset, start position, duration and formatting through ActionCallback
 * and is told about scale, range and click changes through it.
 */
package com.fenriro.sdk.veui.ui.editing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.core.view.children
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.thumbs.meta.ThumbsMeta
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineDragHelper
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineDragUtils
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineItemWrapperView
import com.fenriro.sdk.veui.ui.widget.timeline.VideoTimelineView
import com.fenriro.sdk.veui.ui.widget.timeline.VideoTimelineWrapperView
import com.selrevel.R
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import unnamed.ScrollRunnable
import unnamed.ThumbsLayout
import unnamed.TimelineTransition
import unnamed.TransitionTouchHandler
import unnamed.TransitionView
import unnamed.TrimHandler
import unnamed.UpdateThumbsRunnable

class EditingTimelineVideoContainerView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    companion object {

        /**
         * Reads the range that bindRangeView stored in the view's tag; views that were never bound
         * return null.
         */
        fun getVideoRange(view: View): VideoRecordRange? {
            return view.getTag(R.id.tag_video_range) as? VideoRecordRange
        }

        /**
         * Unwraps wrapper views recursively until a VideoTimelineView is reached; any other view
         * type, including null, throws.
         */
        fun findVideoTimelineView(view: View?): VideoTimelineView {
            return when (view) {
                is VideoTimelineView -> view
                is VideoTimelineWrapperView -> view.videoTimelineView
                is TimelineItemWrapperView -> findVideoTimelineView(view.contentView)
                else -> throw IllegalArgumentException("Not found")
            }
        }

        /**
         * Same unwrapping as findVideoTimelineView, but returns null instead of throwing when no
         * label is found.
         */
        fun findTimeLabel(view: View?): TextView? {
            return when (view) {
                is TextView -> view
                is VideoTimelineWrapperView -> view.timeLabelText
                is TimelineItemWrapperView -> findTimeLabel(view.contentView)
                else -> null
            }
        }

        /**
         * Resizes the dragged range view and shifts its neighbours.
         *
         * @return the applied shift in pixels, or 0 when the view has no drag mode
         */
        fun dragRangeView(
            timeline: EditingTimelineVideoContainerView,
            view: View,
            dxPx: Int
        ): Int {
            val range = getVideoRange(view) ?: throw IllegalStateException("Video range is null!")
            val videoTimelineView = findVideoTimelineView(view)
            val origVideoWidth = videoTimelineView.layoutParams.width
            // The total duration from the callback, converted to pixels, is the lower bound for
            // the new width; with no callback it is 0.
            val durationMsBeforeDrag = timeline.actionCallback?.getDurationMs() ?: 0L
            val minDurationPx = (durationMsBeforeDrag * timeline.scale).toInt()

            val newVideoWidth = when (TimelineDragUtils.getDragMode(view)) {
                // The left handle is dragged: moving left (negative dx) widens the view. For
                // example, width 400 and dx -30 give 430, then clamped.
                TimelineEffectsContainerView.DragMode.TrimAndShiftMode -> {
                    val maxForLeft = (range.playToMs * timeline.scale).toInt()
                    // The upper bound never drops below the lower bound, so coerceIn always gets a
                    // valid range.
                    val maxDurationPx = if (maxForLeft < minDurationPx) minDurationPx else maxForLeft
                    (origVideoWidth + -dxPx).coerceIn(minDurationPx, maxDurationPx)
                }
                // The right handle is dragged: moving right widens the view, up to the media
                // length left after playFromMs.
                TimelineEffectsContainerView.DragMode.TrimMode -> {
                    val maxForRight = ((range.durationMs - range.playFromMs) * timeline.scale).toInt()
                    val maxDurationPx = if (maxForRight < minDurationPx) minDurationPx else maxForRight
                    (origVideoWidth + dxPx).coerceIn(minDurationPx, maxDurationPx)
                }
                else -> videoTimelineView.width
            }

            val lp = videoTimelineView.layoutParams
            lp.width = newVideoWidth
            videoTimelineView.layoutParams = lp
            // Converts the clamped width back to milliseconds so the label shows the duration
            // being trimmed to.
            val newDurationMs = (newVideoWidth / timeline.scale).toLong()

            findTimeLabel(view)?.text = timeline.actionCallback?.formatTime(newDurationMs)

            val maxAllowedDx = when (TimelineDragUtils.getDragMode(view)) {
                TimelineEffectsContainerView.DragMode.TrimAndShiftMode -> {
                    val updatedPlayToPx = (range.playToMs * timeline.scale).toInt()
                    val durationPx = if (updatedPlayToPx < minDurationPx) minDurationPx else updatedPlayToPx
                    val extraOffset = durationPx - minDurationPx

                    // Shifts the thumbnail offset by dx, clamped between 0 and the pixels past the
                    // minimum width, and uses the change that actually happened as the shift for
                    // the views.
                    val oldOffset = videoTimelineView.offset
                    videoTimelineView.offset = videoTimelineView.offset + dxPx
                    videoTimelineView.offset = videoTimelineView.offset.coerceIn(0.0, extraOffset.toDouble())
                    val dragged = (videoTimelineView.offset - oldOffset).toInt()

                    view.x += dragged

                    // Ranges before the dragged one move by the same amount, so the strip stays
                    // continuous while its left edge moves.
                    timeline.rangeViews
                        .takeWhile { it.first.mediaId != range.mediaId }
                        .forEach { it.second.x += dragged }

                    // Transitions after the one leading into this range move as well; when none
                    // matches, indexOfFirst gives -1 and drop(0) moves all of them.
                    timeline.transitionViews
                        .indexOfFirst { it.first.nextRangeId == range.mediaId }
                        .let { timeline.transitionViews.drop(it + 1) }
                        .forEach { it.second.x += dragged }

                    dragged
                }
                TimelineEffectsContainerView.DragMode.TrimMode -> {
                    // The width change drives all the shifts below; for example, 20 px moves
                    // earlier ranges by 10, later ranges by 30, the dragged view by 10 and the
                    // container by 5.
                    val offset = newVideoWidth - origVideoWidth
                    timeline.rangeViews
                        .takeWhile { it.first.mediaId != range.mediaId }
                        .forEach { it.second.x += offset / 2f }

                    // takeLastWhile stops at the dragged range, so only ranges after it get this
                    // larger shift.
                    timeline.rangeViews
                        .takeLastWhile { it.first.mediaId != range.mediaId }
                        .forEach { it.second.x += offset * 3f / 2 }

                    timeline.transitionViews
                        .indexOfFirst { it.first.nextRangeId == range.mediaId }
                        .let { timeline.transitionViews.drop(it + 1) }
                        .forEach { it.second.x += offset / 2f }

                    timeline.transitionViews
                        .takeLastWhile { it.first.nextRangeId != range.mediaId }
                        .forEach { it.second.x += offset * 3f / 2 }

                    timeline.x += offset / 4f
                    view.x += offset / 2f

                    offset
                }
                else -> 0
            }

            // Returns the pixel shift that was applied, or 0 for views without a drag mode.
            return maxAllowedDx
        }
    }

    /**
     * Everything the container needs from or reports to its host; it calls these methods only
     * through the nullable actionCallback, so an unset callback falls back to defaults or skips
     * the notification.
     */
    interface ActionCallback {
        fun getScrollOffset(): Int
        fun formatTime(timeMs: Long): String?
        fun onScaleChanged(scale: Double)
        fun setThumbsLayout(data: ThumbsLayout)
        fun getAspectRatio(): Float
        fun getStartPosition(): Int
        fun onRangeChanged(newRange: VideoRecordRange)
        fun onRangeMoved(newRange: VideoRecordRange)
        fun onRangeClick(range: VideoRecordRange)
        fun onTrimOffsetChanged(offsetPx: Int)
        fun getDurationMs(): Long
        fun onDragStarted()
        fun onTransitionClick(transition: TimelineTransition)
    }

    /**
     * Share of the viewport width on each side that triggers auto-scroll while dragging.
     */
    private val edgeZoneFraction: Float
    /**
     * Pixels added to the auto-scroll target on each throttled drag step inside an edge zone.
     */
    private val scrollDistance: Int
    /**
     * Minimum measured height and the height used to derive the thumbnail width.
     */
    private val videoHeight: Int
    private val borderWidth: Float
    @Suppress("UNUSED")
    private val leftPointerRes: Int
    @Suppress("UNUSED")
    private val rightPointerRes: Int
    @Suppress("UNUSED")
    private val transitionIconRes: Int
    @Suppress("UNUSED")
    private val transitionIconViewSize: Int
    @Suppress("UNUSED")
    private val transitionIconImageSize: Int
    @Suppress("UNUSED")
    private val accentColor: Int
    /**
     * Animates the auto-scroll started from onDrag; the decelerate interpolator slows it toward
     * the end.
     */
    private val scroller: Scroller = Scroller(context, DecelerateInterpolator())
    /**
     * True while drag moves resize the range directly; once auto-scroll starts, moves instead post
     * scrollRunnable.
     */
    private var isDirectDragMode: Boolean = true

    private val dragHelper: TimelineDragHelper
    private val showTimeLabels: Boolean = true
    private val updateThumbsRunnable: Runnable = UpdateThumbsRunnable(this, 0)
    /**
     * Created once with this view as its argument.
     */
    private val layoutChangeHelper = LayoutChangeHelper(this)
    /**
     * Raises the clicked view above its neighbours before reporting its range; views without a
     * bound range raise but report nothing.
     */
    private val onRangeClickCallback: (View) -> Unit = { view ->
        view.elevation = 10f
        getVideoRange(view)?.let { actionCallback?.onRangeClick(it) }
    }
    private val transitionTouchHandler = TransitionTouchHandler(this)
    /**
     * Transition icons carry their TimelineTransition in the plain tag; a view with another tag
     * makes the cast throw.
     */
    private val onTransitionIconClickCallback: (View) -> Unit = {
        val transition = it.tag as TimelineTransition
        actionCallback?.onTransitionClick(transition)
    }
    private val trimHandler = TrimHandler(TrimHandlerCallback(this))

    var actionCallback: ActionCallback? = null
    /**
     * Ranges in timeline order paired with their views; the left-to-right layout and the drag
     * shifts depend on this order.
     */
    private var rangeViews: List<Pair<VideoRecordRange, TimelineItemWrapperView>> = emptyList()
    private var transitionViews: List<Pair<TimelineTransition, TransitionView>> = emptyList()
    var selectedRange: VideoRecordRange? = null
        set(value) {
            // Removing before posting makes several changes within one frame run the thumbs update
            // only once.
            field = value
            removeCallbacks(updateThumbsRunnable)
            post(updateThumbsRunnable)
        }

    private var scrollOffset = 0 // x offset of the view due to [actionCallback.scrollOffset]
    private var scrollPosition = 0 // current scroll position used as the scroller's start

    /**
     * Current scale mapping video time to pixels.
     */
    private var scale = 0.0

    /**
     * Base scale that fits the thumbnails' duration into the viewport width.
     */
    private var baseScale = 0.0

    /**
     * Overrides real scale to calculate thumbs' scale.
     */
    private var useCustomImageScale = false

    /**
     * Scale to use for drawing thumbnails (when [useCustomImageScale] is enabled).
     */
    private var imageScale = 0.0

    /**
     * Thumb width in pixels.
     */
    private var thumbWidth = 0

    /**
     * Main-thread handler whose queue is cleared before each scrollRunnable post, so at most one
     * pending scroll step is queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set in onMeasure and used for the edge zones, the base scale and the thumb count.
     */
    private var viewportWidth = 0
    private val scrollRunnable: Runnable = ScrollRunnable(this, 1)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TimelineContainerView)
        // Clamped so the left and right edge zones never cross past the opposite edge.
        edgeZoneFraction = array.getFloat(24, 0.1f).coerceIn(0f, 1f)
        scrollDistance = array.getDimensionPixelOffset(22, context.resources.getDimensionPixelSize(R.dimen.timeline_music_scroll_distance))
        videoHeight = array.getDimensionPixelSize(27, context.resources.getDimensionPixelSize(R.dimen.timeline_video_height))
        borderWidth = array.getDimension(26, 0f)
        leftPointerRes = array.getResourceId(17, R.drawable.ic_timeline_left_pointer)
        rightPointerRes = array.getResourceId(18, R.drawable.ic_timeline_right_pointer)
        transitionIconRes = array.getResourceId(
            13,
            R.drawable.bg_transition_icon
        )
        transitionIconViewSize =
            array.getDimensionPixelSize(
                15,
                context.resources.getDimensionPixelSize(
                    R.dimen.timeline_transition_icon_view_size
                )
            )
        transitionIconImageSize =
            array.getDimensionPixelSize(
                14,
                context.resources.getDimensionPixelSize(R.dimen.timeline_transition_icon_image_size)
            )
        accentColor = array.getColor(20, Color.WHITE)
        array.recycle()

        dragHelper = TimelineDragHelper(object : TimelineDragHelper.Listener {
            // Running auto-scroll target in pixels; reset to 0 as soon as the finger leaves an
            // edge zone.
            private var autoScrollOffset = 0
            // -1 marks no drag in progress, so the first move sets the reference point and gives
            // dx 0.
            private var lastTouchX = -1f
            private var lastScrollTime = -1L

            override fun onDragStart(view: View) {
                view.elevation = 10f
                (view as? TimelineItemWrapperView)?.setSelectedState(true)
                actionCallback?.onDragStarted()
            }

            override fun onDrag(view: View, x: Float, y: Float) {
                if (lastTouchX == -1f) {
                    lastTouchX = x
                }

                // Auto-scroll steps run at most once every 30 ms of elapsed real time.
                val currentTime = SystemClock.elapsedRealtime()
                val scrollThrottleDelay = 30L

                if (currentTime - lastScrollTime >= scrollThrottleDelay) {
                    // With the default 0.1 and a 1080 px viewport, the zones are x below 108 and x
                    // above 972.
                    val leftEdgeZone = edgeZoneFraction * viewportWidth
                    val rightEdgeZone = (1f - edgeZoneFraction) * viewportWidth
                    val isLeftSide = x < leftEdgeZone
                    val isRightSide = x > rightEdgeZone
                    // The 2 px tolerance keeps slight jitter against the direction from stopping
                    // the scroll; a still finger counts as moving both ways.
                    val movingRight = x - lastTouchX >= -2f
                    val movingLeft = x - lastTouchX <= 2f
                    autoScrollOffset = when {
                        isRightSide && movingRight -> autoScrollOffset + scrollDistance
                        isLeftSide && movingLeft -> autoScrollOffset - scrollDistance
                        else -> 0
                    }
                    // A scroll starts only when the target differs from the current position; the
                    // scroller animates by autoScrollOffset from scrollPosition.
                    val delta = autoScrollOffset - scrollPosition
                    if (delta != 0) {
                        scroller.forceFinished(true)
                        scroller.startScroll(scrollPosition, 0, autoScrollOffset, 0)
                        isDirectDragMode = false
                        lastScrollTime = currentTime
                    }
                }

                // Direct mode applies the finger delta to the range at once and relays out;
                // otherwise the next scroll step is left to scrollRunnable.
                if (isDirectDragMode) {
                    val dx = (x - lastTouchX).roundToInt()
                    dragRangeView(this@EditingTimelineVideoContainerView, view, dx)
                    lastTouchX = x
                    requestLayout()
                } else {
                    handler.removeCallbacksAndMessages(null)
                    handler.post(scrollRunnable)
                }
            }

            override fun onDragEnd(view: View, x: Float) {
                // Resets the sentinel so the next drag starts with dx 0.
                lastTouchX = -1f
                (view as? TimelineItemWrapperView)?.setSelectedState(false)

                val range = getVideoRange(view) ?: throw IllegalStateException("Video range is null!")
                val videoTimelineView = findVideoTimelineView(view)
                // Turns pixels back into time: offset 50 and width 300 at scale 0.1 give
                // playFromMs 500 and playToMs 3500.
                val playFromMs = (videoTimelineView.offset / scale).roundToLong()

                val newRange = range.copy(
                    playFromMs = playFromMs,
                    playToMs = playFromMs + (videoTimelineView.layoutParams.width / scale).roundToLong()
                )

                actionCallback?.onRangeChanged(newRange)

                // Offsets below are measured from the first range's left edge, after removing the
                // scroll offset.
                val firstChildX = rangeViews.firstOrNull()?.second?.x ?: 0f

                val dragMode = when (TimelineDragUtils.getDragMode(view)) {
                    // For the right handle the reported offset is the right edge of the trimmed
                    // video; for the left handle it is the view's left edge.
                    TimelineEffectsContainerView.DragMode.TrimMode -> {
                        (view.x + findVideoTimelineView(view).layoutParams.width - firstChildX - scrollOffset).roundToInt()
                    }
                    TimelineEffectsContainerView.DragMode.TrimAndShiftMode -> {
                        (view.x - firstChildX - scrollOffset).roundToInt()
                    }
                    else -> {
                        0
                    }
                }

                actionCallback?.onTrimOffsetChanged(dragMode)
            }

        })

        // While a drag runs, every event arriving here is moved by this view's negative position
        // and sent to every range view; the listener consumes all events.
        setOnTouchListener { _, ev ->
            if (dragHelper.isDragging) {
                ev?.offsetLocation(-x, -y)
                rangeViews.forEach { rangeView -> rangeView.second.dispatchTouchEvent(ev) }
            }
            true
        }
    }

    var shouldSetThumbsParamsDirectly: Boolean = false
        set(value) {
            field = value
            removeCallbacks(updateThumbsRunnable)
            post(updateThumbsRunnable)
        }

    /**
     * During a drag x and scrollOffset are left alone so that the drag shifts are not overwritten
     * on redraw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Follow the callback's scroll offset unless a view is being dragged.
        if (dragHelper.dragged == null) {
            val newOffset = actionCallback?.getScrollOffset() ?: 0
            x = -newOffset.toFloat()
            scrollOffset = newOffset
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Always reports the event as handled so this view keeps receiving the rest of the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    /**
     * Re-places every range and icon from the current scale; it does nothing until a scale has
     * been set.
     */
    fun relayoutChildren() {

        if (scale == 0.0) {
            return
        }
        // Ranges are bound before icons because icon positions are read from the range views' x.
        rangeViews.forEach { (range, rangeView) ->
            bindRangeView(rangeView, range)
        }

        if (showTimeLabels) {
            val maxElevation = 8f
            val minElevation = 4f
            // Elevation steps down by an equal share between 8 and 4; with four icons each overlap
            // lowers it by 1. An empty list never runs the loop.
            val diff = (maxElevation - minElevation) / transitionViews.size
            var selectedRange = 0f..0f
            var currentElevation = maxElevation
            transitionViews.forEach { (transition, transitionView) ->
                positionTransitionIcon(transitionView, transition, true)
                // An icon starting inside the previous icon's span is drawn one step lower, but
                // never below 4; otherwise it keeps the current level.
                currentElevation = if (transitionView.x in selectedRange) {
                    maxOf(currentElevation - diff, minElevation)
                } else {
                    currentElevation
                }
                transitionView.elevation = currentElevation
                selectedRange = transitionView.x..(transitionView.x + transitionView.width)
            }
        }
    }

    /**
     * Sizes and places one range view from the scale and the ranges before it, and sets its tag,
     * selection, label and elevation.
     */
    fun bindRangeView(
        rangeView: View,
        newRage: VideoRecordRange
    ) {
        rangeView.setTag(R.id.tag_video_range, newRage)
        val startPosition = actionCallback?.getStartPosition() ?: 0
        // Each earlier width is rounded on its own, matching getImageAreaRange; ranges of 1000 and
        // 1500 ms at scale 0.1 give 100 + 150 = 250.
        val leftOffset = rangeViews.takeWhile { it.first.mediaId != newRage.mediaId }
            .sumOf {
                val playLengthMs = it.first.playLengthMs
                val width = scale * playLengthMs
                width.roundToInt()
            }
        val timelineView = findVideoTimelineView(rangeView)
        val layoutParams = timelineView.layoutParams
        val width = scale * newRage.playLengthMs
        layoutParams.width = width.roundToInt()
        timelineView.layoutParams = layoutParams

        // Rotation and thumbnail offset are written only when that flag is on; otherwise the view
        // keeps its current values.
        if (shouldSetThumbsParamsDirectly) {
            timelineView.setThumbsRotation(newRage.rotation)
            timelineView.offset = newRage.playFromMs * scale
        }

        // With a custom image scale the thumbnails are stretched by the ratio of the live scale to
        // the image scale; otherwise they are drawn at 1.
        timelineView.setImageScaleFactor(if (useCustomImageScale) scale / imageScale else 1.0)

        // With start position 40 and the 250 px from above, the view sits at x 290.
        rangeView.x = startPosition.toFloat() + leftOffset
        rangeView.isSelected = newRage.mediaId == selectedRange?.mediaId
        val timeLabel = findTimeLabel(rangeView)
        if (timeLabel != null) {
            timeLabel.text =
                actionCallback?.formatTime(newRage.playLengthMs)
            if (showTimeLabels) {
                // Only the selected range shows its duration label.
                timeLabel.visibility = if (rangeView.isSelected) View.VISIBLE else View.GONE
            }
        }
        rangeView.elevation = if (rangeView.isSelected) 10f else 2f
    }

    /**
     * Centres the icon horizontally on the left edge of the range it leads into and vertically on
     * that range.
     */
    fun positionTransitionIcon(
        transition: TransitionView,
        data: TimelineTransition,
        visible: Boolean
    ) {
        val nextRangeView =
            rangeViews.firstOrNull { getVideoRange(it.second)?.mediaId == data.nextRangeId }
                ?.second

        // When no range matches nextRangeId, the icon keeps its position and only its visibility
        // changes.
        if (nextRangeView != null) {
            transition.x = nextRangeView.x - transition.width / 2
            transition.y = nextRangeView.y + (nextRangeView.height - transition.height) / 2
            transition.isActivated = data.hasAudioMix
        }

        transition.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The argument is a zoom factor over baseScale, so 1 restores the fit-to-viewport scale.
     */
    fun setScale(scale: Float) {
        this.scale = baseScale * scale
        actionCallback?.onScaleChanged(this.scale)
        relayoutChildren()
    }

    /**
     * Sums the pixel widths of all ranges; the dragged range uses its live layout width because
     * its stored range only changes when the drag ends.
     */
    fun getImageAreaRange(): Int {
        return rangeViews.sumOf {
            if (it.second.id == dragHelper.dragged?.id) {
                val lp = findVideoTimelineView(it.second).layoutParams
                lp.width
            } else {
                val playLengthMs = it.first.playLengthMs
                val width = scale * playLengthMs
                width.roundToInt()
            }
        }
    }

    /**
     * Recomputes the base scale so the thumbnails' duration fills the viewport, keeping any zoom;
     * before layout finishes the work waits for the next layout.
     */
    fun setThumbsMeta(meta: ThumbsMeta) {
        if (isLaidOut && !isLayoutRequested) {
            val scale1 = viewportWidth.toDouble() / meta.durationMs
            val oldBaseScale = baseScale
            baseScale = scale1
            // On first use the scale is the base; later the zoom is kept, so old base 2, scale 4
            // and new base 3 give scale 6.
            if (oldBaseScale == 0.toDouble()) {
                scale = baseScale
            } else {
                scale = (baseScale / oldBaseScale) * this.scale
            }
            // Resets the image scale to the new scale and turns off the custom image scale.
            imageScale = scale
            useCustomImageScale = false
            actionCallback?.onScaleChanged(scale)
            relayoutChildren()
        } else {
            // The listener removes itself first, so it runs only for the next layout change.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)

                    val scale1 = viewportWidth.toDouble() / meta.durationMs
                    val oldBaseScale = baseScale
                    baseScale = scale1
                    if (oldBaseScale == 0.toDouble()) {
                        scale = baseScale
                    } else {
                        scale = (baseScale / oldBaseScale) * scale
                    }
                    imageScale = scale
                    useCustomImageScale = false
                    actionCallback?.onScaleChanged(scale)
                    relayoutChildren()
                }
            })
        }
    }

    /**
     * Sets thumbnails for each [VideoRecordRange.mediaId].
     *
     * @param data Map of thumbnails
     */
    fun setThumbs(data: Map<ParcelUuid, List<Bitmap>>) {
        // Ranges missing from the map get an empty list.
        rangeViews.forEach {
            val thumbnails = data[it.first.mediaId] ?: emptyList()
            findVideoTimelineView(it.second).setThumbs(thumbnails)
        }
    }

    /**
     * Swaps the icon of every transition to show whether transitions are enabled.
     */
    fun setTransitionsEnabled(enabled: Boolean) {
        transitionViews.forEach { (_, view) ->
            view.setIcon(if (enabled) R.drawable.ic_transition_on else R.drawable.ic_transition_empty_active)
        }
    }

    /**
     * Adds up play lengths in milliseconds, not widths, so the result does not depend on the
     * scale.
     */
    fun getTotalDuration(): Long {
        return rangeViews.sumOf { it.first.playLengthMs }
    }

    /**
     * Never takes events from the children; during a drag the superclass is still called but its
     * result is not used.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (dragHelper.isDragging) {
            super.onInterceptTouchEvent(event)
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val video_height = videoHeight

        // The height never goes below the video height, whatever the parent offers.
        val height = MeasureSpec.getSize(heightMeasureSpec).let { if (it < video_height) video_height else it }

        val screenWidth = context.resources.displayMetrics.widthPixels

        val firstViewOffset = actionCallback?.getStartPosition() ?: 0

        // The right edge is the furthest child edge, including its x shift, rounded up; with no
        // children the offered width is used.
        val lastViewRight = children.map { child ->
            val rightEdge = child.x + child.measuredWidth
            Math.ceil(rightEdge.toDouble()).toInt()
        }.maxOrNull() ?: MeasureSpec.getSize(widthMeasureSpec)

        // The start position is added so the strip can scroll to its far end; the result is at
        // least the screen width.
        var width = lastViewRight + firstViewOffset

        if (width < screenWidth) { width = screenWidth }

        setMeasuredDimension(width, height)

        // Since width was raised to at least the screen width, the viewport ends up as the screen
        // width.
        viewportWidth = if (width < screenWidth) width else screenWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Runs only until a thumb width has been computed, so the thumbs layout is sent once.
        if (thumbWidth != 0) {
            return
        }
        val aspectRatio: Float = actionCallback?.getAspectRatio() ?: 1.25f
        val video_height = videoHeight.toFloat()
        // With the default ratio 1.25 and an 80 px video height the thumb is 100 px; a 1080 px
        // viewport then fits 10.8 thumbs.
        thumbWidth = (aspectRatio * video_height).roundToInt()
        // The zoom relative to the base scale, or 1 when no base scale has been set yet.
        val s = baseScale.let { if (it == 0.0) 1.0 else scale / it }
        val count = viewportWidth.toDouble() / thumbWidth
        actionCallback?.setThumbsLayout(ThumbsLayout(thumbWidth, videoHeight, count, s))

        // Centres every range vertically within this view's height.
        rangeViews.forEach {
            it.second.y = (height - video_height) / 2
        }
    }

    /**
     * Consumes touches only while a drag is in progress, so this view keeps getting that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.isDragging
    }

}
