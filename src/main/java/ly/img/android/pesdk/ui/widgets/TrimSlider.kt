package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.lazy.list.pool.RecyclableMark
import editor.ui.view.AbstractSliderView
import app.media.util2.TimeUtils2
import app.widgets.TooltipPopup
import app.audio.pcm.FragmentViewTracker
import app.audio.pcm.MathKt
import com.selrevel.R
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings.CompositionPart
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

/**
 * Video trimming slider with thumbnails
 */
class TrimSlider(context: Context, attrs: AttributeSet?) : AbstractSliderView(context, attrs, 0) {

    /**
     * True if the duration of the selected region should be displayed
     */
    var advancedInformationMode: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    @Volatile
    private var sliderInitialized: Boolean = false
    private val videoComposition: VideoCompositionSettings by lazy { stateHandler.getStateModel(VideoCompositionSettings::class.java) }
    private val trimSettings: TrimSettings by lazy { stateHandler.getStateModel(TrimSettings::class.java) }
    private val videoState: VideoState by lazy { stateHandler.getStateModel(VideoState::class.java) }
    private val loadState: LoadState by lazy { stateHandler.getStateModel(LoadState::class.java) }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = resources.getColor(R.color.imgly_highlight_color)
        style = Paint.Style.FILL
    }
    private val handlePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = density + 2f
        color = resources.getColor(R.color.imgly_thumb_handle_color)
    }
    private val tooltipPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = density + 2f
        color = resources.getColor(R.color.imgly_tooltip_background_color)
        style = Paint.Style.FILL
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = density + 2f
        color = resources.getColor(R.color.imgly_text_on_image_color)
    }
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private val timeHandlePaint = Paint().apply {
        isAntiAlias = true
        color = resources.getColor(R.color.imgly_thumb_handle_color)
    }

    /** Font used to draw the duration text */
    val drawableFont: DrawableFont by lazy { DrawableFont(Typeface.DEFAULT).apply { paint.set(textPaint) } }

    var segmentDuration = 0f
    private var tooltip: TooltipPopup? = null

    init {
        // Forced left-to-right so x always grows with time, both for touch and for drawing.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        // A ViewGroup skips its own draw() by default. Without this call the trim overlay would
        // never be painted.
        setWillNotDraw(false)
    }

    override fun attachViewToParent(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.attachViewToParent(child, index, params)
        // Segments are built once, on the first attach that has a width. Later rebuilds come from
        // size or selection changes.
        if (width > 0 && !sliderInitialized) {
            sliderInitialized = true
            rebuildSegments()
        }
    }

    private var currentTime: Long = 0

    /**
     * Current time at the current Draw cycle
     *
     * @return drawn time
     */
    private var currentTimeInNanoseconds: Long
    get() {
        // While the time handle is dragged, the locally held value is drawn so the handle tracks
        // the finger exactly.
        if (draggedThump == DraggedThump.TIME) return currentTime

        // The playback position is never drawn left of the selection start.
        return selectedVideo?.run { max(toSourceTime(videoState.presentationTime), startTimeInNanoseconds) }
            ?: max(videoState.presentationTime, startTimeInNanoseconds)
        }
        private set(value) {
            currentTime = value
            // The timeline value is kept locally. When a part is selected, the value passed on is
            // shifted by the part's timeline start minus its source start.
            videoState.requestSeek(
                selectedVideo?.run { timelineStart + value - sourceStart }
                    ?: value)
        }

    private var draggedThump: DraggedThump? = null

    /**
     * Current start time
     *
     * @return start time of the current video region
     * it does not matter if it is a composition or not
     */
    private var startTimeInNanoseconds: Long
    get() {
        return selectedVideo?.run { sourceStart } ?: trimSettings.startTimeInNanoseconds
        }
        private set(value) {
            selectedVideo?.apply {
                // A selected part keeps its start between 0 and 500 ms before its end. The floor
                // of 0 keeps the range valid when the end is under 500 ms.
                sourceStart = MathKt.clamp(value, 0L, max(sourceEnd - TimeUnit.MILLISECONDS.toNanos(500), 0L))
                settings?.resetStartTime()
            }
                ?: run {
                    // Without a part, the start stays at least 1 s before the end. For example,
                    // with the end at 3 s the start is clamped to 0..2 s, and with the end under 1
                    // s it is pinned to 0.
                    trimSettings.startTimeInNanoseconds = MathKt.clamp(value, 0L, max(endTimeInNanoseconds - TimeUnit.SECONDS.toNanos(1), 0L))
                }
            invalidate()
        }

    /**
     * Current end time
     *
     * @return end time of the current video region
     * it does not matter if it is a composition or not
     */
    private var endTimeInNanoseconds: Long
    get() {
        var time = selectedVideo?.run { sourceEnd } ?: trimSettings.endTimeInNanoseconds
        // A negative end means no end is set, so the region runs to the end of the video.
        if (time < 0) {
            time = videoDurationInNanoseconds
            }
        return time
        }
        private set(value) {
            selectedVideo?.apply {
                // The lower bound is capped at the duration so it never exceeds the upper bound.
                // For example, with a 10 s part and start at 9.8 s, the end is pinned to 10 s.
                sourceEnd = MathKt.clamp(value, min(sourceStart + TimeUnit.MILLISECONDS.toNanos(500), videoDurationInNanoseconds), sourceDuration)
                settings?.resetStartTime()
            }
                ?: run {
                    // The end stays at least 1 s after the start and at most the duration. For
                    // example, with a 10 s duration and start 9.5 s, any value gives 10 s.
                    trimSettings.endTimeInNanoseconds = MathKt.clamp(value, min(startTimeInNanoseconds + TimeUnit.SECONDS.toNanos(1), videoDurationInNanoseconds), videoDurationInNanoseconds)
                }
            invalidate()
        }

    /**
     * User-Selected video at the time line of the composition
     * It is valid default null
     *
     * @return selected video
     */
    var selectedVideo: CompositionPart? = null
        set(value) {
            field = value
            // Before the first size is known, onSizeChanged does the rebuild instead.
            if (sliderInitialized && width > 0 && parent != null) {
                rebuildSegments()
            }
        }


    /**
     * Total video duration, of the selected part if one is selected
     * @return the duration in nanoseconds
     */
    private val videoDurationInNanoseconds: Long
        get() {
            return if (selectedVideo != null) selectedVideo!!.sourceDuration else videoState.duration
        }

    override fun onStateDetached(stateHandler: StateHandler) {
        // While false, ThumbnailView stops loading images, and the next attach with a width
        // rebuilds the segments.
        sliderInitialized = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Trigger a size measure to get a re-layout.
        post { requestLayout() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (parent != null) {
            sliderInitialized = true
            rebuildSegments()
        }
    }

    /**
     * Rebuilds the thumbnail views of the time line
     */
    fun rebuildSegments() {
        val videosSnapshot = videoComposition.videoListSnapshot()
        var needsCalculatedSegments = true
        // Per-part layouts are built only for the full timeline. Otherwise only PartLayouts are
        // dropped and existing ThumbnailViews are reused below.
        if (selectedVideo == null && videosSnapshot.isNotEmpty()) {
            // Timeline with video parts
            // remove all children
            for (i in childCount - 1 downTo 0) {
                removeViewAt(i)
            }


            val rect = contentRect()
            val measureWidth = rect.width()
            rect.recycle2()

            videoComposition.acquirePartListReadLock()
            try {
                // Dividing in floating point lets part widths round rather than truncate.
                val videoDurationDouble = videoDurationInNanoseconds.toDouble()

                // one holder view per video part, sized by its trimmed length
                videosSnapshot.forEach {

                    // the minimum size of a part is 1
                    val partWidth = max((it.trimLength * measureWidth / videoDurationDouble).roundToInt(), 1)

                    // generate a holder view with the correct video part
                    val childView = PartLayout(context, it)
                    // For example, with a 1000 px content width, a 10 s total and a part whose x()
                    // trim length is 2.5 s, the width is 250 px.
                    val lp = LinearLayout.LayoutParams(partWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    childView.layoutParams = lp
                    addView(childView, lp)
                }
            } finally {
                // The lock is released even if building a view throws, so every acquire is paired
                // with a release.
                videoComposition.releasePartListReadLock()
            }

            needsCalculatedSegments = false
        } else {
            // reset only the video parts
            for (i in childCount - 1 downTo 0) {
                if (getChildAt(i) is PartLayout) removeViewAt(i)
            }
        }

        if (needsCalculatedSegments) {
            var childCount = childCount
            val rect = contentRect()
            // Each thumbnail is 0.625 times the content height wide. For example, a 1000 x 80
            // content area gets 50 px thumbs, so 20 of them.
            val thumbAmount = (rect.width() / (rect.height() * 0.625f)).roundToInt()
            rect.recycle2()

            if (thumbAmount > childCount) {
                // add thumbs
                while (childCount < thumbAmount) {
                    val childView = ThumbnailView(context)
                    // Zero width with weight 1 makes all thumbs share the width equally.
                    val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    addView(childView, lp)
                    childCount++
                }
            } else
            // so if the thumbAmount <= childCount
            // remove views
                for (i in childCount - 1 downTo thumbAmount)
                    removeViewAt(i)

            // For example, 10 s over 20 thumbs gives 0.5 s each, and thumb i shows the start of
            // its slice at i * 0.5 s.
            segmentDuration = (videoDurationInNanoseconds.toFloat() / thumbAmount)
            // Assign calculated timestamps and populate thumbnails
            for (i in 0 until thumbAmount) {
                val child = getChildAt(i) as? ThumbnailView
                if (child != null) {
                    child.timeInNanoseconds = (i * segmentDuration).roundToLong()
                }
            }
        }
        requestLayout()
    }

    override fun onTouchEvent(rawEvent: MotionEvent): Boolean {
        // objects registered in the pool are recycled at the end of the event
        val pool = RecyclableMark.POOL.acquire()
        var dragged = false
        // calculate the thumbs under the touch event
        val touch = FragmentViewTracker.obtain(rawEvent)
        pool.track(touch)

        if (touch.needsRefresh) {
            // touch started
            // start time thump
            timeRect().apply {
                // The start handle is hit-tested in a 24 * density strip left of the selection.
                // It is tested before the end handle and the time handle, so it wins where they
                // overlap.
                right = left
                left -= 24f * density
                pool.track(this)
                setMinSize(46f * density)
                if (touch.isPointerInside(0, this, null)) {
                    draggedThump = DraggedThump.START
                    dragged = true
                } else {
                    // end time thump
                    timeRect().apply {
                        left = right
                        right += 24f * density
                        pool.track(this)
                        setMinSize(46f * density)
                        if (touch.isPointerInside(0, this, null)) {
                            dragged = true
                            draggedThump = DraggedThump.END
                        } else {
                            // time thump
                            timeHandleRect(this@TrimSlider).apply {
                                pool.track(this)
                                setMinSize(46f * density)
                                if (touch.isPointerInside(0, this, null)) {
                                    dragged = true
                                    draggedThump = DraggedThump.TIME
                                } else {
                                    // A touch outside all handles clears the drag, so later move
                                    // events change nothing.
                                    draggedThump = null
                                }
                            }
                        }
                    }
                }
            }

            if (dragged) {
                val difference = touch.state
                pool.track(difference)

                // set up the tooltip
                tooltip = TooltipPopup.create(this, "")

                // start seek on video
                videoState.notifyChanged("VideoState.SEEK_START", false)
            }
        } else if (touch.isActionUp) {
            // touch ended
            // destroy tooltip
            tooltip?.dismiss()
            tooltip = null
            draggedThump = null
            // stop seek on video
            videoState.notifyChanged("VideoState.SEEK_STOP", false)
        } else {
            val difference = touch.state
            pool.track(difference)

            // Inverse of timeToX, clamped to 0..duration. For example, with width 1000, padding 50
            // on each side, a 10 s duration and x = 500, 450 * 10 s / 900 gives 5 s.
            val time = MathKt.clamp(((difference.currentX - paddingLeft) * videoDurationInNanoseconds / (width - paddingRight - paddingLeft))
                .roundToLong(), 0L, videoDurationInNanoseconds)

            if (draggedThump != null) {

                // Every drag move seeks first, shifted by the part offset when a part is selected.
                // For TIME the setter below then passes it again with the part offset applied.
                videoState.requestSeek(selectedVideo?.toTimelineTime(time) ?: time)
                dragged = true

                val time2 = when (draggedThump) {
                    DraggedThump.START -> {
                        startTimeInNanoseconds = time
                        // Read back after setting because the setter clamps, so the tooltip shows
                        // the value actually kept.
                        startTimeInNanoseconds
                    }
                    DraggedThump.END -> {
                        endTimeInNanoseconds = time
                        endTimeInNanoseconds
                    }
                    DraggedThump.TIME -> {
                        currentTimeInNanoseconds = time
                        currentTimeInNanoseconds
                    }
                    else -> -1L
                }

                tooltip?.let {
                    if (time2 >= 0) {
                        it.text = formatTime(time2)
                        it.moveTo(timeToX(time2), -5 * density)
                    }
                }
            }
        }

        // Any gesture that grabbed a handle is consumed. Only other touches fall through to the
        // superclass.
        val handled = dragged || super.onTouchEvent(rawEvent)
        // Pooled rects and touch data must not be used past this point.
        pool.recycle2()
        return handled
    }

    /**
     * Paint the slider
     * A rounded rect indicates the user's choice of the trimming
     * a handle indicates the current time.
     */
    override fun draw(canvas: Canvas) {
        // objects registered in the pool are recycled at the end of the draw
        val pool = RecyclableMark.POOL.acquire()

        // Thumbnails are drawn first so the overlay sits on top.
        super.draw(canvas)



        val radius = 4f * density
        val selectedRect = timeRect()
        pool.track(selectedRect)
        val outerRect = timeRect()
        outerRect.expand(24f * density, 4f * density)
        pool.track(outerRect)

        val timeRect = timeHandleRect(this)
        pool.track(timeRect)

        // Each grip sits midway between the selection edge and the widened outer edge.
        val startThump = handleRect(this, (selectedRect.left + outerRect.left) / 2f, outerRect.centerY())
        pool.track(startThump)
        val endThump = handleRect(this, (selectedRect.right + outerRect.right) / 2f, outerRect.centerY())
        pool.track(endThump)

        // show the selected time region highlighted
        canvas.saveLayer(outerRect, null, Canvas.ALL_SAVE_FLAG)
        run {
            canvas.apply {
                // The outer rect is filled, then the selection is punched out with DST_OUT. The
                // clear works only inside the layer saved above, so thumbnails drawn by super.draw
                // stay visible through the hole while the area outside the selection stays tinted.
                drawRoundRect(outerRect, radius, radius, fillPaint)
                drawRect(selectedRect, clearPaint)
            }
        }
        canvas.restore()

        // show the grips of the start and end handles
        drawTimeHandle(this, canvas, startThump)
        drawTimeHandle(this, canvas, endThump)

        if (advancedInformationMode) {


            // draw selection time
            val duration = max(endTimeInNanoseconds - startTimeInNanoseconds, 0L)
            // The text is skipped when the end is at or before the start.
            if (duration > 0) {
                val durationText = formatTime(duration)
                val textBounds = drawableFont.getTextBounds(durationText, 12 * density)
                pool.track(textBounds)

                val tooltipRect = MultiRect.obtainCopy(textBounds)
                tooltipRect.expand(8 * density, 8 * density)
                pool.track(tooltipRect)


                canvas.save()
                try {
                    // Aligns the tooltip's right edge with the selection's right edge and its top
                    // with the selection's top.
                    canvas.translate(selectedRect.right - tooltipRect.width() - tooltipRect.left, selectedRect.top - tooltipRect.top)
                    canvas.drawRect(tooltipRect, tooltipPaint)
                    canvas.drawText(durationText, 0f, 0f, drawableFont.paint)
                } finally {
                    canvas.restore()
                }
            }
        }

        // draw current time
        if (draggedThump == DraggedThump.TIME || draggedThump == null) {
            canvas.drawRoundRect(timeRect, timeRect.width(), timeRect.width(), timeHandlePaint)
        }

        pool.recycle2()
    }

    fun timeToX(timeInNanoseconds: Long): Float {
        // Dividing by at least 1 avoids division by zero for an empty video. For example, with
        // width 1000, padding 50, a 10 s duration and time 2.5 s, 900 * 0.25 + 50 gives 275.
        return MathKt.clamp((width - paddingRight - paddingLeft) * timeInNanoseconds / max(videoDurationInNanoseconds.toFloat(), 1f) + paddingLeft, paddingLeft.toFloat(), width.toFloat() - paddingRight)

    }

    fun contentRect(): MultiRect {
        val contentHeight = height - paddingTop - paddingBottom

        return MultiRect.obtainFromInts(paddingLeft,
            paddingTop,
            width - paddingRight,
            contentHeight + paddingTop)
    }

    private fun thumbnailAt(slider: TrimSlider, time: Long): ImageSource? {
        val selectedVideo = slider.selectedVideo
        if (selectedVideo != null) {
            return selectedVideo.videoSource.getThumbnailImageSource(TimeUtils2.convertLongDuration(time, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS))
        } else {

            val videoParts = slider.videoComposition.videoListSnapshot()
            if (!videoParts.isEmpty()) {
                slider.videoComposition.acquirePartListReadLock()
                try {

                    videoParts.forEach {
                        // return@forEach only skips to the next part. The plain return below exits
                        // thumbnailAt from inside the inline forEach, and the finally block still
                        // releases the lock. So the first part whose timeline end exceeds time
                        // supplies the thumbnail.
                        if (it.timelineEnd <= time) return@forEach
                        val partTimeFromTimelineTime = time - it.timelineStart + it.sourceStart
                        return it.videoSource.getThumbnailImageSource(TimeUtils2.convertLongDuration(partTimeFromTimelineTime, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS))
                    }

                    videoParts.last().let {
                        return it.videoSource.getThumbnailImageSource(TimeUtils2.convertLongDuration(it.sourceDuration - 1, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS))
                    }
                } finally {
                    slider.videoComposition.releasePartListReadLock()
                }
            }
            return slider.loadState.videoSource?.getThumbnailImageSource(TimeUtils2.convertLongDuration(time, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS))

        }
    }

    private fun timeHandleRect(slider: TrimSlider): MultiRect {
        val x = slider.timeToX(slider.currentTimeInNanoseconds)
        val border = 4f * slider.density
        val halfBorder = border / 2
        return MultiRect.obtainFromFloats(x - halfBorder,
            border,
            x + halfBorder,
            slider.height - border)
    }

    private fun handleRect(slider: TrimSlider, x: Float, y: Float): MultiRect {

        val halfWidth = 8f * slider.density / 2
        val halfHeight = 20f * slider.density / 2
        return MultiRect.obtainFromFloats(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight)

    }

    /**
     * Rectangle of the selected time region
     */
    fun timeRect(): MultiRect {
        val contentHeight = height - paddingTop.toFloat() - paddingBottom.toFloat()

        // calculate the base selection region
        val startTime = timeToX(startTimeInNanoseconds)
        // The end is never placed left of the start, so the rect is never inverted.
        val endTime = timeToX(max(this.endTimeInNanoseconds, 1L)).coerceAtLeast(startTime)
        return MultiRect.obtainFromFloats(startTime,
            paddingTop.toFloat(),
            endTime,
            paddingTop + contentHeight)
    }

    enum class DraggedThump { START, TIME, END }

    inner class PartLayout(context: Context, val videoPart: CompositionPart) : LinearLayout(context) {
        init {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {

            super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)

            val oldViewCount = childCount
            // At least one thumb is used, which also keeps the division below nonzero.
            val thumb = max((newWidth.toFloat() / (newHeight * 0.625f)).roundToInt(), 1)

            if (thumb > oldViewCount) {
                // add thumbs
                var itemCount = oldViewCount
                while (itemCount < thumb) {
                    val child = ThumbnailView(
                        context
                    )
                    val childParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    addView(child, childParams)
                    itemCount++
                }
            } else {
                // remove views
                for (i in oldViewCount - 1 downTo thumb) {
                    removeViewAt(i)
                }
            }
            val thumbnailRangeDuration = videoPart.trimLength.toFloat() / thumb

            // Assign calculated timestamps and populate thumbnails
            for (i in 0 until thumb) {
                val child = getChildAt(i) as? ThumbnailView
                if (child != null) {
                    child.videoPart = videoPart
                    val partStartTime = videoPart.sourceStart
                    // Timestamps are offset by the part's source start. For example, with it at 4 s, a 2 s trim length
                    // and 4 thumbs, the times are 4, 4.5, 5 and 5.5 s.
                    child.timeInNanoseconds = partStartTime + (i * thumbnailRangeDuration).roundToLong()
                }
            }

            requestLayout()
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            post { requestLayout() }
        }
    }

    private fun formatTime(time: Long): String {
        val seconds = TimeUtils2.convertLongDuration(time,
            TimeUnit.NANOSECONDS,
            TimeUnit.SECONDS)
        val minutes = seconds / 60
        val pattern = R.string.vesdk_trim_duration
        // Seconds are truncated. For example, 125.9 s gives 2 minutes and 5 seconds.
        return resources.getString(pattern, minutes, seconds - 60 * minutes)
    }

    private fun drawTimeHandle(slider: TrimSlider, canvas: Canvas, rect: MultiRect) {
        // Lines are inset by half the stroke so the whole stroke stays inside the grip rect.
        val margin = slider.handlePaint.strokeWidth / 2
        canvas.drawLine(rect.left + margin, rect.top, rect.left + margin, rect.bottom, slider.handlePaint)
        canvas.drawLine(rect.right - margin, rect.top, rect.right - margin, rect.bottom, slider.handlePaint)
    }

    inner class ThumbnailView(context: Context) : ImageSourceView(context) {
        var timeInNanoseconds: Long = 0
        set(value) {
                field = value
                // only set image if slider is already initialized
                if (sliderInitialized)
                    post {
                        // Dividing by 1000 turns nanoseconds into microseconds. The posted block
                        // reads the field when it runs, so if the value is set twice first, both
                        // loads use the latest time.
                        val source = (videoPart?.videoSource?.getThumbnailImageSource(timeInNanoseconds / 1000))
                            ?: thumbnailAt(this@TrimSlider, timeInNanoseconds)
                        setImageSource(source)
                    }
            }
        var videoPart: CompositionPart? = null

        init {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            post { requestLayout() }
        }
    }

    fun refreshSegmentsIfUnselected() {
        if (selectedVideo == null) {
            rebuildSegments()
        }
    }
}
