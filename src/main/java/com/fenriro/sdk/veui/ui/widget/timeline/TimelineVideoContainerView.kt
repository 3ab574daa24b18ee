package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.ParcelUuid
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenriro.sdk.ve.domain.VideoRecordRange
import kotlin.math.roundToInt

/**
 * The video row of the editors' timeline (music, blur and object editors, the trimmer): each clip
 * is a strip as long as its trimmed duration at the timeline's scale, filled with the thumbnails
 * collected for it, and the row is shifted by the timeline's scroll so that the player line (the
 * row's middle) shows the player position. Whenever its size or zoom changes it tells its host
 * how the row's thumbnails are to be collected ([ThumbParams]); the host's view model collects
 * them (TimelineBaseViewModel.startThumbCollection).
 */
class TimelineVideoContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * One thumbnail's size in pixels, how many thumbnails fill the row's visible width, and the
     * row's zoom.
     */
    data class ThumbParams(
        val imageWidth: Int,
        val imageHeight: Int,
        val numImagesPerScreen: Double,
        val scale: Double
    )

    interface ActionCallback {
        /** A thumbnail's width over its height. */
        val aspectRatio: Float

        fun onThumbChanged(thumbParams: ThumbParams)
    }

    var actionCallback: ActionCallback? = null

    /** The zoom of the row; each change asks the host for thumbnails at the new zoom. */
    var scale: Double = 1.0
        set(value) {
            field = value
            notifyThumbParams()
            invalidate()
        }

    /** The height of the thumbnails' row, inside the padding. */
    val videoHeight: Int
        get() = height - paddingTop - paddingBottom

    val thumbParams: ThumbParams
        get() {
            val imageHeight = videoHeight
            // Thumbnails are as high as the row and as wide as the host's aspect ratio makes them.
            val imageWidth = (imageHeight * (actionCallback?.aspectRatio ?: DEFAULT_ASPECT_RATIO)).roundToInt()
            val visibleWidth = width - paddingLeft - paddingRight
            return ThumbParams(imageWidth, imageHeight, visibleWidth.toDouble() / imageWidth, scale)
        }

    /** The clips in timeline order. */
    var ranges: List<VideoRecordRange> = emptyList()
        private set

    /** The clip drawn with a frame, or none. */
    var selectedRange: VideoRecordRange? = null
        set(value) {
            field = value
            invalidate()
        }

    /** Pixels per millisecond at zoom 1, set by the timeline from the thumbnails' meta data. */
    var pxPerMs: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    /** The timeline's scroll in pixels: the player position's distance from the first frame. */
    var scrollOffsetPx: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var thumbs: Map<ParcelUuid, List<Bitmap?>> = emptyMap()
        private set

    private val stripPaint = Paint().apply { color = Color.DKGRAY }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val bitmapRect = RectF()
    private val stripRect = RectF()
    private val sourceRect = Rect()

    init {
        setWillNotDraw(false)
    }

    fun setRanges(ranges: List<VideoRecordRange>) {
        this.ranges = ranges
        invalidate()
    }

    fun setThumbs(thumbs: Map<ParcelUuid, List<Bitmap?>>) {
        this.thumbs = thumbs
        invalidate()
    }

    /** A strip's width in pixels for [durationMs] at the current scale. */
    fun durationToPx(durationMs: Long): Int = (durationMs * pxPerMs * scale).roundToInt()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        notifyThumbParams()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // The first frame starts at the row's middle when nothing is scrolled.
        var left = width / 2f - scrollOffsetPx
        val thumbWidth = thumbParams.imageWidth.coerceAtLeast(1)
        for (range in ranges) {
            val stripWidth = durationToPx(range.trimmedDurationMs)
            stripRect.set(left, top, left + stripWidth, bottom)
            canvas.drawRect(stripRect, stripPaint)
            canvas.save()
            canvas.clipRect(stripRect)
            val rangeThumbs = thumbs[range.mediaId].orEmpty()
            var x = left
            var index = 0
            // The strip is tiled with the clip's thumbnails in order; a missing one leaves its
            // tile grey.
            while (x < left + stripWidth && rangeThumbs.isNotEmpty()) {
                rangeThumbs[index.coerceAtMost(rangeThumbs.lastIndex)]?.let { bitmap ->
                    sourceRect.set(0, 0, bitmap.width, bitmap.height)
                    bitmapRect.set(x, top, x + thumbWidth, bottom)
                    canvas.drawBitmap(bitmap, sourceRect, bitmapRect, null)
                }
                x += thumbWidth
                index++
            }
            canvas.restore()
            if (range.mediaId == selectedRange?.mediaId) {
                canvas.drawRect(stripRect, framePaint)
            }
            left += stripWidth
        }
    }

    private fun notifyThumbParams() {
        // A row with no room shows no thumbnails, so none are asked for.
        if (videoHeight > 0 && width - paddingLeft - paddingRight > 0) {
            actionCallback?.onThumbChanged(thumbParams)
        }
    }

    companion object {
        const val DEFAULT_ASPECT_RATIO = 1.25f
    }
}
