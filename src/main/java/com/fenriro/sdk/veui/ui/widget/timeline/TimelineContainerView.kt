package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.editor.drafts.TimelineItemAdapter
import app.effects.transition.TransitionData
import app.jallalio.timeline.TimelineEffect
import app.thumb.collector.ThumbCollectorThread
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.selrevel.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The editors' timeline (music editor, trimmer): the current and total time, the video row with
 * its volume label and add-video button, the effects' rows (or the single range being recorded)
 * and the player line in the middle. Dragging it sideways seeks: the position under the player
 * line goes to the host through [Callback.onPositionChanged]; the player's position scrolls it back.
 */
class TimelineContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * What the host is asked and told by the timeline. Internal, as the timeline actions and
     * the effects' item adapter it names are.
     */
    internal interface Callback {
        fun isEffectRemovable(effect: TimelineEffect): Boolean
        fun onEffectSelected(effect: TimelineEffect)
        fun onEffectCreated(effect: TimelineEffect): TimelineEffect
        fun onEffectRemoved(effect: TimelineEffect?)
        fun onRangeRemoved(range: VideoRecordRange)
        fun onRangeMoved(range: VideoRecordRange)
        fun onRangeClicked(range: VideoRecordRange?)
        fun onPositionChanged(position: Long, isProgrammatic: Boolean, isLongPress: Boolean)
        fun formatTime(millis: Long): String
        fun onDragChanged(dragging: Boolean)
        fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams)
        fun onTransitionSelected(data: TransitionData)
        fun onTimelineAction(action: TimelineAction)
        fun canScale(): Boolean
        fun canAddVideo(): Boolean
        fun onSeek(deltaMs: Long)
        fun getAspectRatio(): Float
        fun getCurrentPosition(): Long
        fun getTotalDuration(): Long
        fun isTimelineEditable(): Boolean
        fun onAddVideoClicked()
    }

    internal var actionCallback: Callback? = null
        private set

    val videoTimelineView: TimelineVideoContainerView
    val effectsTimelineView: TimelineEffectsContainerView
    val singleTimelineView: TimelineSingleView
    private val volumeView: VideoVolumeView
    private val addVideoButton: View
    private val currentDurationView: TextView
    private val totalDurationView: TextView

    /** The clips and the transitions between them. */
    var ranges: List<VideoRecordRange> = emptyList()
        private set
    var transitions: List<TransitionData> = emptyList()
        private set

    /** The timeline's length in milliseconds. */
    var totalDurationMs: Long = 0L
        private set

    /** The player position in milliseconds, under the player line. */
    var positionMs: Long = 0L
        private set

    var mode: TimelineMode = TimelineMode.MULTI
        private set

    private var touchEnabled = true
    private var lastTouchX = 0f
    private var isDragging = false
    private var singleStartMs = 0L
    private var singleEndMs = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timeline_container, this)
        videoTimelineView = findViewById(R.id.timelineVideoTimelineView)
        effectsTimelineView = findViewById(R.id.timelineEffectContainerView)
        singleTimelineView = findViewById(R.id.timelineSingleTimelineView)
        volumeView = findViewById(R.id.timelineVideoVolumeView)
        addVideoButton = findViewById(R.id.timelineAddVideo)
        currentDurationView = findViewById(R.id.timelineContainerCurrentDuration)
        totalDurationView = findViewById(R.id.timelineContainerTotalDuration)

        videoTimelineView.actionCallback = VideoRowCallback()
        effectsTimelineView.actionCallback = EffectsRowCallback()
        singleTimelineView.actionCallback = SingleRowCallback()
        addVideoButton.setOnClickListener {
            if (actionCallback?.canAddVideo() == true) actionCallback?.onAddVideoClicked()
        }
    }

    internal fun setActionCallback(callback: Callback) {
        actionCallback = callback
        addVideoButton.isVisible = callback.canAddVideo()
        updateLabels()
    }

    fun setRangesAndTransitions(ranges: List<VideoRecordRange>, transitions: List<TransitionData>) {
        this.ranges = ranges
        this.transitions = transitions
        videoTimelineView.setRanges(ranges)
        updateTotalDuration(ranges.sumOf { it.trimmedDurationMs })
    }

    internal fun setTimelineViewProvider(provider: TimelineItemAdapter) {
        effectsTimelineView.timelineViewProvider = provider
    }

    fun setTimelineCount(count: Int) {
        effectsTimelineView.timelineCount = count
    }

    fun setVolumeVisible(visible: Boolean) {
        volumeView.isVisible = visible
    }

    fun setVideoVolumeString(text: String) = volumeView.setVolumeText(text)

    fun updateTotalDuration(durationMs: Long) {
        totalDurationMs = durationMs
        effectsTimelineView.invalidate()
        updateLabels()
    }

    /** While false, the timeline can't be dragged and its effects can't be touched. */
    fun setEnabledTouch(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setMode(mode: TimelineMode) {
        this.mode = mode
        val single = mode == TimelineMode.SINGLE
        singleTimelineView.isVisible = single
        effectsTimelineView.isVisible = !single
    }

    /** Scrolls the timeline to the player's position, unless the user is dragging it. */
    fun setPlayerPosition(position: Int) {
        if (isDragging) return
        positionMs = position.toLong().coerceIn(0L, totalDurationMs.coerceAtLeast(0L))
        onScrolled()
    }

    /** The thumbnails' meta data sets the scale: one screen shows the meta's screen duration. */
    fun setThumbsMeta(meta: ThumbCollectorThread.ResultVideoThumbsMeta) {
        val screenMs = meta.durationScreenScaleMicroSec / 1000.0
        if (screenMs > 0 && videoTimelineView.width > 0) {
            val pxPerMs = videoTimelineView.width / screenMs
            videoTimelineView.pxPerMs = pxPerMs
            effectsTimelineView.setTimeMsPerPixel(pxPerMs * videoTimelineView.scale)
            onScrolled()
        }
    }

    fun setThumbs(thumbs: Map<ParcelUuid, List<Bitmap?>>) = videoTimelineView.setThumbs(thumbs)

    /** The effects shown in the effects' rows. */
    fun setTrackList(effects: List<TimelineEffect>) = effectsTimelineView.setEffectsInfo(effects)

    fun setSelectedEffect(effect: TimelineEffect?) = effectsTimelineView.setSelectedEffect(effect)

    fun setSelectedRange(range: VideoRecordRange?) {
        videoTimelineView.selectedRange = range
    }

    /** The single range (a recording) starts at [positionMs] and follows the player line. */
    fun setSingleStartPosition(positionMs: Int) {
        singleStartMs = positionMs.toLong()
        singleTimelineView.leftOffset = videoTimelineView.durationToPx(singleStartMs)
        singleTimelineView.rightAligned = true
        singleTimelineView.invalidate()
    }

    /** The single range ends at [positionMs]. */
    fun setSingleEndPosition(positionMs: Int) {
        singleEndMs = positionMs.toLong()
        singleTimelineView.widthOffset = videoTimelineView.durationToPx(singleEndMs)
        singleTimelineView.rightAligned = false
        singleTimelineView.invalidate()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return true
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                false
            }
            // A sideways move past the touch slop is the timeline's drag, not a child's tap.
            MotionEvent.ACTION_MOVE -> abs(event.x - lastTouchX) > TOUCH_SLOP_DP * resources.displayMetrics.density
            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return true
        val pxPerMs = videoTimelineView.pxPerMs * videoTimelineView.scale
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchX = event.x
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    if (abs(event.x - lastTouchX) <= TOUCH_SLOP_DP * resources.displayMetrics.density) return true
                    isDragging = true
                    actionCallback?.onDragChanged(true)
                }
                if (pxPerMs > 0) {
                    // Dragging left moves later in time, as the frames slide under the line.
                    val deltaMs = ((lastTouchX - event.x) / pxPerMs).roundToLong()
                    positionMs = (positionMs + deltaMs).coerceIn(0L, totalDurationMs.coerceAtLeast(0L))
                    onScrolled()
                    actionCallback?.onPositionChanged(positionMs, false, false)
                }
                lastTouchX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    actionCallback?.onDragChanged(false)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    onTap(event.x, event.y)
                }
            }
        }
        return true
    }

    /**
     * A tap on the video row: at the joint of two clips it picks their transition (where one may be applied),
     * on a clip the clip, beside the clips none.
     */
    private fun onTap(x: Float, y: Float) {
        val row = videoTimelineView
        val rowLocation = IntArray(2).also { row.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        val rowX = x + ownLocation[0] - rowLocation[0]
        val rowY = y + ownLocation[1] - rowLocation[1]
        if (rowY < 0 || rowY > row.height || row.pxPerMs <= 0) return
        // The first frame is at the row's middle, shifted by the scroll, as the row draws it.
        var left = row.width / 2f - row.scrollOffsetPx
        val slop = TOUCH_SLOP_DP * resources.displayMetrics.density
        for (range in ranges) {
            val right = left + row.durationToPx(range.trimmedDurationMs)
            val transition = transitions.firstOrNull { it.leftRangeId == range.mediaId && it.isAvailable }
            if (transition != null && abs(rowX - right) <= slop) {
                actionCallback?.onTransitionSelected(transition)
                return
            }
            if (rowX in left..right) {
                actionCallback?.onRangeClicked(range)
                return
            }
            left = right
        }
        actionCallback?.onRangeClicked(null)
    }

    private fun onScrolled() {
        val scrollPx = videoTimelineView.durationToPx(positionMs)
        videoTimelineView.scrollOffsetPx = scrollPx
        effectsTimelineView.invalidate()
        singleTimelineView.invalidate()
        updateLabels()
    }

    private fun updateLabels() {
        currentDurationView.text = actionCallback?.formatTime(positionMs) ?: ""
        totalDurationView.text = actionCallback?.formatTime(totalDurationMs) ?: ""
    }

    /** The video row asks the host for thumbnails of its size. */
    private inner class VideoRowCallback : TimelineVideoContainerView.ActionCallback {
        override val aspectRatio: Float
            get() = actionCallback?.getAspectRatio() ?: TimelineVideoContainerView.DEFAULT_ASPECT_RATIO

        override fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams) {
            actionCallback?.onThumbChanged(thumbParams)
        }
    }

    /** The effects' rows scroll with the timeline and hand their effects to the host. */
    private inner class EffectsRowCallback : TimelineEffectsContainerView.ActionCallback {
        override fun getScrollX(): Int = videoTimelineView.scrollOffsetPx

        override fun setScrollPosition(position: Int) {
            val pxPerMs = videoTimelineView.pxPerMs * videoTimelineView.scale
            if (pxPerMs <= 0) return
            positionMs = (position / pxPerMs).roundToLong().coerceIn(0L, totalDurationMs.coerceAtLeast(0L))
            onScrolled()
            actionCallback?.onPositionChanged(positionMs, true, false)
        }

        override fun adjustDroppedEffect(effect: TimelineEffect): TimelineEffect? =
            actionCallback?.onEffectCreated(effect)

        override fun onEffectDragUpdated(effect: TimelineEffect) {
            actionCallback?.onEffectSelected(effect)
        }

        override fun canDropEffect(effect: TimelineEffect): Boolean =
            actionCallback?.isTimelineEditable() ?: false

        override fun onDragStarted() {
            actionCallback?.onDragChanged(true)
        }

        override fun isEditable(): Boolean = actionCallback?.isTimelineEditable() ?: false

        override fun onDragEdge(isTop: Boolean) = Unit

        override fun getMaxWidth(): Int = videoTimelineView.durationToPx(totalDurationMs)

        override fun getDurationMs(): Long = MIN_EFFECT_DURATION_MS

        override fun canResize(): Boolean = actionCallback?.isTimelineEditable() ?: false

        override fun onScrollEdgesChanged(canScrollUp: Boolean, canScrollDown: Boolean) = Unit

        /**
         * A tap on an effect selects it (again: clears it), a tap beside the effects clears the selection: the hosts
         * select in onEffectRemoved, as the music and blur editors' callbacks do; onEffectSelected saves a changed effect.
         */
        override fun onEffectSelected(effect: TimelineEffect?) {
            actionCallback?.onEffectRemoved(effect)
        }

        override fun onDragEdgesChanged(isTop: Boolean, isBottom: Boolean) = Unit

        override fun getStartPosition(): Int = width / 2
    }

    /** The single range is drawn against the timeline's scroll and length. */
    private inner class SingleRowCallback : TimelineSingleView.ActionCallback {
        override fun getLeftOffset(): Int = videoTimelineView.scrollOffsetPx

        override fun getWidth(): Int = videoTimelineView.durationToPx(totalDurationMs)
    }

    companion object {
        private const val TOUCH_SLOP_DP = 8
        /** The shortest effect the rows let the user make. */
        private const val MIN_EFFECT_DURATION_MS = 500L
    }
}
