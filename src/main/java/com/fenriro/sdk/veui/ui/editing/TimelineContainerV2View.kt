/*
 * Renders a horizontally scrolling editing timeline and keeps one pixel offset, scrollPosition,
 * that drives the video strip, the row of time labels and the effect tracks. Touches go first to
 * the effects container and then to the video strip; only when neither claims them does the
 * container track a horizontal drag itself, clamping the offset to the range 0 to maxPosition. A
 * Scroller animates the offset, and dispatchDraw reads its progress on every frame. Every offset
 * change goes through notifyPositionChanged, which moves the effect views, converts the offset to
 * milliseconds and reports it to actionCallback. Playback positions arrive through
 * setPlayerPosition, which is ignored while a drag or scroll animation is running.
 */
package com.fenriro.sdk.veui.ui.editing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.ParcelUuid
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.thumbs.meta.ThumbsMeta
import com.fenriro.sdk.veui.data.TimelineMode
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineSingleView
import com.selrevel.R
import com.google.android.material.textview.MaterialTextView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import unnamed.GestureListener
import unnamed.PinchState
import unnamed.SingleTimelineCallback
import unnamed.TimeMsPerPixelDelegate
import unnamed.TimelineBinding
import unnamed.TimelineEffect
import unnamed.TimelineEffectView
import unnamed.TimelineTrack
import unnamed.TimelineTransition
import unnamed.TimelineViewProvider
import androidx.viewbinding.ViewBindings
import unnamed.ZoomLimits
import unnamed.dragToPixels
import unnamed.toPixels
import unnamed.toTimeMs

/**
 * The constructor requires a non-null AttributeSet, which init reads once to obtain aspectRatio.
 */
class TimelineContainerV2View(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Receives every event the timeline raises and also supplies the text for time labels through
     * formatTimeLabel.
     */
    interface ActionCallback {

        /**
         * A null range is sent when the bottom touch line is clicked, which clears the current
         * selection.
         */
        fun onRangeSelected(range: VideoRecordRange?)

        fun onRangeChanged(range: VideoRecordRange)

        fun onRangeDragged(range: VideoRecordRange)

        fun onTrackSelected(track: TimelineTrack)

        fun onEffectSelected(effect: TimelineEffect)

        fun onEffectChanged(effect: TimelineEffect)

        fun onEffectMoved(effect: TimelineEffect)

        fun onEffectRemoved(effect: TimelineEffect)

        fun onTimelineAction(action: TimelineAction)

        fun onTransitionSelected(transition: TimelineTransition)

        /**
         * Called from notifyPositionChanged with the offset converted to milliseconds, on each
         * drag move and on each scroller frame.
         */
        fun onPositionChanged(posMs: Long)

        fun onSeekRequested(posMs: Long)

        val aspectRatio: Float

        val currentPosition: Long

        /**
         * A null result, like a missing actionCallback, turns into an empty label through
         * formatTime.
         */
        fun formatTimeLabel(timeMs: Long): String?

        fun onAddVideoClicked()
    }

    companion object {
        private val zoomLimits = ZoomLimits(0.1f, 5f)
    }

    /**
     * Every use goes through a safe call, so events raised before this is set are dropped.
     */
    var actionCallback: ActionCallback? = null

    val binding: TimelineBinding
    /**
     * Read once in init from the styled attributes and defaults to 1.3 when the attribute is
     * absent.
     */
    internal val aspectRatio: Float

    /**
     * Drives the currentDuration label. setPlayerPosition updates it, and notifyPositionChanged
     * replaces it only when the derived time differs by more than 100 ms.
     */
    private var playerPositionMs = 0L

    /**
     * The x of the previous event. Each ACTION_MOVE in onTouchEvent measures its drag delta from
     * this value.
     */
    private var lastTouchX = 0f

    /**
     * The x recorded at ACTION_DOWN in onInterceptTouchEvent, used for the 10 px drag threshold.
     */
    private var touchDownX = 0f

    /**
     * While true, setPlayerPosition ignores playback updates. onTouchEvent returns this value.
     */
    private var isDragging = false

    /**
     * Set while a pinch consumes events, so that the next two-pointer ACTION_POINTER_UP re-anchors
     * lastTouchX to the finger left on screen instead of producing a jump.
     */
    private var pointerSwapPending = false

    /**
     * The scroll offset in pixels. Touch input and the scroller clamp it to the range 0 to
     * maxPosition, while setPlayerPosition clamps only the upper end.
     */
    private var scrollPosition = 0

    /**
     * Changing the mode swaps which track view is visible. dispatchDraw then invalidates only the
     * view for the current mode.
     */
    var mode: TimelineMode = TimelineMode.MULTI
        set(value) {
            field = value
            val singleVisible = value == TimelineMode.SINGLE
            binding.singleTimeline.isVisible = singleVisible
            binding.effectsContainer.isVisible = !singleVisible
            requestLayout()
        }

    private val scroller = Scroller(context, DecelerateInterpolator())

    /**
     * dispatchDraw sets this back to true once the scroller stops and sends one final notification
     * with userGesture false. While it is false, setPlayerPosition does nothing.
     */
    private var scrollerIdle = true

    private val gestureDetector: GestureDetector

    /**
     * While the pinch is active, both touch handlers consume every event without scrolling.
     */
    private val pinchState = PinchState(PinchCallback(this))

    /**
     * Recomputed from the video strip's image area on every read, so it follows changes to the
     * strip's content.
     */
    internal val maxPosition: Int
        get() = binding.videoTimeline.getImageAreaRange()

    /**
     * notifyPositionChanged divides by this value, which is why it returns early when the value is
     * zero.
     */
    internal var timeMsPerPixel: Double by TimeMsPerPixelDelegate(this)

    private val overlayEnabled = true

    /**
     * The spacing in milliseconds between consecutive labels in populateTimeLabels.
     */
    private val stepMs = 2_000

    init {
        // The looked up value is not used.
        context.resources.getDimensionPixelSize(R.dimen.timeline_video_volume_outer_margin)
        // The layout must be inflated before the lookups below, because each missing ID throws.
        LayoutInflater.from(context).inflate(R.layout.new_view_media_timeline_container, this)

        // Builds the exception with the resource name, so a layout that lacks a required view
        // fails with a readable ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val durationsLayout = ViewBindings.findChildViewById<View>(this, R.id.durationsLayout) as LinearLayout?
            ?: throw missingView(R.id.durationsLayout)
        val timelineAddVideo = ViewBindings.findChildViewById<View>(this, R.id.timelineAddVideo) as AppCompatImageView?
            ?: throw missingView(R.id.timelineAddVideo)
        val bottomTouchLine = ViewBindings.findChildViewById<View>(this, R.id.timelineContainerBottomTouchLine)
            ?: throw missingView(R.id.timelineContainerBottomTouchLine)
        val currentDuration =
            ViewBindings.findChildViewById<View>(this, R.id.timelineContainerCurrentDuration) as MaterialTextView?
                ?: throw missingView(R.id.timelineContainerCurrentDuration)
        // The result is discarded; this lookup only checks that the view exists.
        ViewBindings.findChildViewById<View>(this, R.id.timelineContainerParentView) as ConstraintLayout?
            ?: throw missingView(R.id.timelineContainerParentView)
        val playerLine = ViewBindings.findChildViewById<View>(this, R.id.timelineContainerPlayerLine)
            ?: throw missingView(R.id.timelineContainerPlayerLine)
        val totalDuration =
            ViewBindings.findChildViewById<View>(this, R.id.timelineContainerTotalDuration) as MaterialTextView?
                ?: throw missingView(R.id.timelineContainerTotalDuration)
        val bottomIncrementIndicator =
            ViewBindings.findChildViewById<View>(this, R.id.timelineEffectContainerBottomIncrementIndicatorView)
                ?: throw missingView(R.id.timelineEffectContainerBottomIncrementIndicatorView)
        val topIncrementIndicator =
            ViewBindings.findChildViewById<View>(this, R.id.timelineEffectContainerTopIncrementIndicatorView)
                ?: throw missingView(R.id.timelineEffectContainerTopIncrementIndicatorView)
        val effectsContainer =
            ViewBindings.findChildViewById<View>(this, R.id.timelineEffectContainerView) as TimelineEffectsContainerView?
                ?: throw missingView(R.id.timelineEffectContainerView)
        val singleTimeline =
            ViewBindings.findChildViewById<View>(this, R.id.timelineSingleTimelineView) as TimelineSingleView?
                ?: throw missingView(R.id.timelineSingleTimelineView)
        ViewBindings.findChildViewById<View>(this, R.id.timelineTimeDivider) as TextView?
            ?: throw missingView(R.id.timelineTimeDivider)
        val videoTimeline =
            ViewBindings.findChildViewById<View>(this, R.id.timelineVideoTimelineView) as EditingTimelineVideoContainerView?
                ?: throw missingView(R.id.timelineVideoTimelineView)
        binding = TimelineBinding(
            this,
            durationsLayout,
            timelineAddVideo,
            bottomTouchLine,
            currentDuration,
            playerLine,
            totalDuration,
            bottomIncrementIndicator,
            topIncrementIndicator,
            effectsContainer,
            singleTimeline,
            videoTimeline
        )

        layoutDirection = View.LAYOUT_DIRECTION_LTR
        // The typed array is recycled right after aspectRatio is read.
        context.obtainStyledAttributes(attrs, R.styleable.NewTimelineContainerView).also {
            aspectRatio = it.getFloat(23, 1.3f)
        }.recycle()

        binding.videoTimeline.setActionCallback(VideoTimelineCallback(this, binding))
        // Effects cannot be dragged past the timeline limits, and an effect becomes selected when
        // a drag ends.
        binding.effectsContainer.moveEffectsOverLimitsIsAvailable = false
        binding.effectsContainer.setSelectAfterDrag(true)
        binding.effectsContainer.setActionCallback(EffectsTimelineCallback(this, binding))
        binding.singleTimeline.setActionCallback(SingleTimelineCallback(this))
        binding.timelineAddVideo.isVisible = true
        // One fire per interval debounces rapid taps so that onAddVideoClicked is not sent twice.
        binding.timelineAddVideo.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
            actionCallback?.onAddVideoClicked()
        }

        binding.bottomTouchLine.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
            actionCallback?.onRangeSelected(null)
        }

        gestureDetector = GestureDetector(context, GestureListener(this))
    }

    /**
     * Each frame while the scroller runs, the offset is taken from the scroller, clamped and
     * reported as a user gesture. The labels row is then shifted left by the offset; for example,
     * an offset of 300 puts it at x = -300.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (scroller.computeScrollOffset()) {
            scrollPosition = min(max(scroller.currX, 0), maxPosition)
            notifyPositionChanged(true)
        } else if (!scrollerIdle) {
            scrollerIdle = true
            notifyPositionChanged(false)
        }
        binding.durationsLayout.x = -scrollPosition.toFloat()
        binding.videoTimeline.invalidate()
        binding.currentDuration.text = formatTime(timeMs = playerPositionMs)
        when (mode) {
            TimelineMode.MULTI -> {
                binding.effectsContainer.invalidate()
            }
            TimelineMode.SINGLE -> {
                binding.singleTimeline.invalidate()
            }
        }
        // Drawing children last ensures they render with the offsets and labels set above.
        super.dispatchDraw(canvas)
    }

    /**
     * This always returns true, so the container keeps receiving the rest of a gesture even when
     * nothing handled ACTION_DOWN.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    /**
     * Effects take priority over the video strip, and the container only steals the gesture once
     * the finger has moved more than 10 px horizontally from the down point. For example, a down
     * at 100 and a move to 108 are not intercepted, but a move to 112 is.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isTouchEnabled) return true
        if (pinchState.isActive) return true
        return when {
            // Because of short-circuiting, the effects container's onTouchEvent runs only when its
            // intercept returned false.
            binding.effectsContainer.onInterceptTouchEvent(ev) ||
                binding.effectsContainer.onTouchEvent(ev) -> false

            // run yields onTouchEvent's result; the return value of onInterceptTouchEvent is
            // discarded.
            binding.videoTimeline.run {
                onInterceptTouchEvent(ev)
                onTouchEvent(ev)
            } -> {
                false
            }

            else -> {
                lastTouchX = ev.x
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // A new touch stops any scroll animation that is still running.
                        scroller.forceFinished(true)
                        isDragging = false
                        touchDownX = ev.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = ev.x - touchDownX
                        if (abs(dx) > 10f) {
                            isDragging = true
                            return true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (isDragging) {
                            isDragging = false
                            return true
                        }
                    }
                }
                false
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2
    }

    /**
     * This handles gestures only after the container has intercepted or no child took them. Every
     * event is passed to gestureDetector as well as to the manual drag handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnabled) return true
        if (pinchState.isActive) {
            pointerSwapPending = true
            return true
        }
        // When the pinch ends with two pointers down, the remaining pointer index is (actionIndex
        // + 1) % 2, so lifting pointer 0 anchors lastTouchX to pointer 1.
        if (pointerSwapPending && event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 2) {
            pointerSwapPending = false
            lastTouchX = event.getX((event.actionIndex + 1) % 2)
            return true
        }
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                notifyPositionChanged(true)
            }

            MotionEvent.ACTION_MOVE -> {
                isDragging = true
                // Moving the finger right lowers the offset. For example, at offset 200, if
                // dragToPixels returns 30 the offset becomes 170 before clamping.
                scrollPosition = min(
                    max(scrollPosition - dragToPixels(event.x - lastTouchX), 0),
                    maxPosition
                )
                notifyPositionChanged(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                notifyPositionChanged(false)
            }
        }
        lastTouchX = event.x
        return isDragging
    }

    var shouldSetThumbsParamsDirectly
        get() = binding.videoTimeline.shouldSetThumbsParamsDirectly
        set(value) {
            binding.videoTimeline.shouldSetThumbsParamsDirectly = value
        }

    private val isTouchEnabled = true

    /**
     * The thumbnails are keyed by ParcelUuid and passed to the video strip unchanged.
     */
    fun setThumbs(thumbs: Map<ParcelUuid, List<Bitmap?>>) {
        binding.videoTimeline.setThumbs(thumbs)
    }

    fun setThumbsMeta(thumbsMeta: ThumbsMeta) {
        val binding = binding
        binding.videoTimeline.setThumbsMeta(thumbsMeta)
        binding.currentDuration.text = formatTime(timeMs = playerPositionMs)
    }

    fun setTimelineViewProvider(provider: TimelineViewProvider) {
        binding.effectsContainer.setTimelineViewProvider(provider)
    }

    fun setTimelineCount(count: Int) {
        binding.effectsContainer.setTimelineCount(count)
    }

    fun setTransitionsEnabled(enabled: Boolean) {
        binding.videoTimeline.setTransitionsEnabled(enabled)
    }

    fun setMaxVisibleTimelineCount(value: Int) {
        binding.effectsContainer.setMaxVisibleTimelineCount(value)
    }

    private var centerX = 0

    fun setSelectedRange(range: VideoRecordRange?) {
        binding.videoTimeline.setSelectedRange(range)
    }

    /**
     * Updates are skipped while the user drags, the scroller animates or the video strip has an
     * active drag, so playback does not fight the finger. posMs is multiplied by timeMsPerPixel
     * and then converted with toPixels.
     */
    fun setPlayerPosition(posMs: Long) {
        if (!isDragging && scrollerIdle && binding.videoTimeline.dragHelper.activeDrag == null) {
            scrollPosition = min(toPixels(posMs.toInt() * timeMsPerPixel), maxPosition)
            playerPositionMs = posMs
            invalidate()
        }
    }

    fun setSelectedEffect(effect: TimelineEffect?) {
        binding.effectsContainer.setSelectedEffect(effect)
    }

    fun setOverlayVisible(visible: Boolean) {
        // overlayEnabled is always true, so only the argument decides visibility.
        binding.timelineAddVideo.isVisible = overlayEnabled && visible
    }

    /**
     * Rebuilds the labels row with one label every stepMs from 0 to durationMs rounded down to a
     * step; 7000 ms gives stepCount 3 and labels at 0, 2000, 4000 and 6000.
     */
    internal fun populateTimeLabels(durationMs: Long, timeMsPerPixel: Double) {
        binding.durationsLayout.removeAllViews()
        val step = stepMs.toLong()
        val stepCount = durationMs / step
        // Used as the pixel distance between labels when computing margins.
        val stepWidth = stepMs * timeMsPerPixel
        val paint: Paint = TextPaint()
        paint.textSize = resources.getDimension(R.dimen.timeline_duration_text_size)
        val layout = binding.durationsLayout
        // Holds the last label's width inside the loop and the whole width after it.
        var width = 0
        // A negative stepCount adds no labels and leaves the row width at 0.
        if (0L <= stepCount) {
            var index = 0L
            var usedWidth = 0
            while (true) {
                val timeMs = index * step
                val textWidth = paint.measureText(formatTime(timeMs)).toInt()
                val labelContext = context
                val color = context.resources.getColor(R.color.scorpion)
                val label = formatTime(timeMs)
                val labelView = TextView(labelContext)
                labelView.textSize = 13f
                labelView.setTextColor(color)
                labelView.text = label
                val margin = if (index == 0L) {
                    // Half the screen width minus half the text width centres time 0 under the
                    // middle of the screen.
                    resources.displayMetrics.widthPixels / 2 - textWidth / 2
                } else {
                    (stepWidth - width / 2 - textWidth).toInt()
                }
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.marginStart = margin
                width = labelView.width
                usedWidth += textWidth + margin
                layout.addView(labelView, params)
                // Stopping at index == stepCount makes the loop inclusive, adding stepCount + 1
                // labels.
                if (index == stepCount) {
                    width = usedWidth
                    break
                }
                index++
            }
        }
        layout.layoutParams.width = width
    }

    private fun formatTime(timeMs: Long): String {
        return actionCallback?.formatTimeLabel(timeMs) ?: ""
    }

    /**
     * Effect views receive the offset first, capped at each view's maxScrollOffset, even when the
     * time conversion is skipped.
     */
    private fun notifyPositionChanged(userGesture: Boolean) {
        val binding = binding
        val effectsContainer = binding.effectsContainer
        val position = scrollPosition
        for (child in effectsContainer.children) {
            if (child is TimelineEffectView) {
                child.scrollOffset = position
                child.scrollOffset = min(position, child.maxScrollOffset)
                child.invalidate()
            }
        }
        // This avoids dividing by zero before the pixel scale is known.
        if (timeMsPerPixel == 0.0) return

        val pos = toTimeMs(scrollPosition / timeMsPerPixel)
        // A change of 100 ms or less leaves the label as it is; for example, 5000 stays for a
        // derived 5080 but becomes 5150 for a derived 5150.
        if (abs(pos - playerPositionMs) > 100) {
            playerPositionMs = pos
        }

        invalidate()

        // The callback always receives the derived time, even when the label was not updated.
        actionCallback?.onPositionChanged(pos)
    }
}
