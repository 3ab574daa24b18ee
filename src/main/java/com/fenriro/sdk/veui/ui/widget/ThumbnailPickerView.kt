/*
 * Draws a horizontal strip of video thumbnails with a draggable pointer and turns the pointer
 * position into a playback time. onSizeChanged derives the thumb width from the view height, sets
 * the pointer bounds and the scroll limit, and reports how many thumbs fit. setThumbsMeta records
 * the partial width of each range's last thumb and the total duration, and setThumbs supplies the
 * bitmaps. onDraw lays the thumbs out left to right, pulls later thumbs left after each partial
 * one, and center-crops every bitmap. Touches move the pointer and report the matching time in
 * milliseconds, which needs onSizeChanged and setThumbsMeta to have run first.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withTranslation
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta
import com.selrevel.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ThumbnailPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0) {

    /**
     * Gets the visible thumb count after each size change, and the position in ms on each touch
     * while enabled.
     */
    interface ActionCallback {
        fun onVisibleCountChanged(count: Int)
        fun onPositionChanged(positionMs: Long)
    }

    private var thumbWidth: Int = 0
    private val thumbHeight: Int
    private var thumbTop: Int = 0
    private var pointerHalfWidth: Float = 0f

    private val pointerDrawable: Drawable

    /**
     * Null entries are drawn with the placeholder bitmap, stretched to fill the thumb rect.
     */
    private var thumbs: List<Bitmap?> = emptyList()

    /**
     * Keys are the global indexes of each range's last thumb; values are the fraction of that
     * thumb's width that is shown.
     */
    private var partRatios: SparseArray<Double> = SparseArray()

    private var thumbsMeta: ResultVideoThumbsMeta? = null
    var actionCallback: ActionCallback? = null

    private var scrollOffset = 0f
    private var maxScrollOffset = 0f
    private var viewWidth = 0f

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val thumbRect = Rect()
    private val sourceRect = Rect()

    private val placeholderBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ThumbnailPickerView).apply {
            // The style attribute at index 0 overrides the height, otherwise the dimension
            // resource is used; the drawable at index 1 falls back to a resource in the same way.
            thumbHeight = getDimensionPixelSize(0, context.resources.getDimensionPixelSize(R.dimen.thumbnail_picker_image_height))

            pointerDrawable = getDrawable(1)
                ?: this@ThumbnailPickerView.resources.getDrawable(R.drawable.ic_thumbnail_picker_pointer, context.theme)

            recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view still consumes touches but moves nothing and reports nothing.
        if (!isEnabled) return true

        // Centers the pointer under the finger, clamped to [0, maxScrollOffset] so it stays inside
        // the view.
        scrollOffset = max(event.x - paddingLeft - pointerHalfWidth, 0f)
            .let { min(it, maxScrollOffset) }
        val progress = scrollOffset
        thumbsMeta?.let {
            // With viewWidth 1000, offset 500 and a 10,000,000 µs duration, this gives 5,000,000
            // µs, reported as 5000 ms.
            val microSec = ((progress / viewWidth).toDouble() * it.totalDurationMicroSec).roundToLong()
            // Integer division truncates, so 5999 µs is reported as 5 ms.
            actionCallback?.onPositionChanged((microSec / 1000).toLong())
        }
        invalidate()
        return true
    }

    fun setThumbsMeta(meta: ResultVideoThumbsMeta) {
        thumbsMeta = meta
        partRatios.clear()
        // With ranges of 3 and 2 thumbs, keys 2 and 4 are stored.
        var lastIndex = 0
        meta.videoRangesThumbsMeta.forEach {
            lastIndex += it.thumbsCount
            partRatios.put(lastIndex - 1, it.lastThumbRemainderPart)
        }
        invalidate()
    }

    fun setThumbs(thumbs: List<Bitmap?>) {
        this.thumbs = thumbs
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        var diffWidth = 0
        thumbs.forEachIndexed { index, thumbnail ->
            val bitmap: Bitmap = thumbnail ?: placeholderBitmap
            // Uses only the shift from earlier thumbs, so a partial thumb keeps its own start:
            // with width 100 and ratio 0.4 at index 2, diffWidth becomes 60 and thumb 3 starts at
            // 240.
            val thumbLeft = (thumbWidth * index - diffWidth)
            // The last thumb of a range may be only partly used, so the following thumbs move left
            diffWidth += (thumbWidth * (1 - (partRatios[index] ?: 1.0))).roundToInt()
            val thumbRight = thumbLeft + thumbWidth
            // Thumbs lying wholly outside the view are skipped.
            if (thumbRight > 0 && thumbLeft < viewWidth) {
                thumbRect.set(thumbLeft, thumbTop, thumbRight, thumbTop + thumbHeight)
                // Center-crop the bitmap to fill the thumb rect
                val bitmapHeight = bitmap.height.toDouble()
                val bitmapWidth = bitmap.width.toDouble()
                val rectHeight = thumbRect.height().toDouble()
                val rectWidth = thumbRect.width().toDouble()
                val scaledByWidthHeight = bitmapHeight * rectWidth / bitmapWidth
                val scaledByHeightWidth = bitmapWidth * rectHeight / bitmapHeight
                // For a 200×100 bitmap in a 100×100 rect, vertCrop clamps to 0 and horCrop is 50,
                // so the source rect is (50, 0, 150, 100).
                val vertCrop = ((scaledByWidthHeight - rectHeight) / scaledByWidthHeight * bitmapHeight / 2).coerceAtLeast(0.0)
                val horCrop = ((scaledByHeightWidth - rectWidth) / scaledByHeightWidth * bitmapWidth / 2).coerceAtLeast(0.0)
                sourceRect.set(horCrop.toInt(), vertCrop.toInt(), (bitmapWidth - horCrop).toInt(), (bitmapHeight - vertCrop).toInt())
                canvas.drawBitmap(bitmap, sourceRect, thumbRect, paint)
            }
        }
        // The pointer is drawn only when enabled, shifted right by the current scroll offset.
        if (isEnabled) {
            canvas.withTranslation(scrollOffset, 0f) {
                pointerDrawable.draw(this)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // With h 180 this gives 101; the floor of 1 keeps the visible-count division below from
        // dividing by zero.
        val thumbWidth = (h / 1.7777778f).roundToInt()
        this.thumbWidth = if (thumbWidth < 1) 1 else thumbWidth
        pointerDrawable.setBounds(
            0,
            0,
            if (pointerDrawable.intrinsicWidth == -1) this.thumbWidth else pointerDrawable.intrinsicWidth,
            height
        )
        // The largest left offset that keeps the whole pointer inside the view.
        maxScrollOffset = w - pointerDrawable.bounds.width().toFloat()
        viewWidth = w.toFloat()
        // Centers the thumbs, which have the fixed thumbHeight, vertically; the value goes
        // negative if the view is shorter than a thumb.
        thumbTop = (h - thumbHeight) / 2
        pointerHalfWidth = pointerDrawable.bounds.width() / 2f
        // Rounded up: w 1000 with thumb width 101 gives 9, and since 909 < 1000 the count becomes
        // 10.
        var visibleThumbsCount = w / this.thumbWidth
        if (this.thumbWidth * visibleThumbsCount < w) {
            visibleThumbsCount++
        }
        actionCallback?.onVisibleCountChanged(visibleThumbsCount)
    }
}
