/*
 * Draws a horizontal strip of bitmaps, each center-cropped into a cell as tall as the view and as
 * wide as that height times the callback's aspect ratio. onSizeChanged fixes the cell size,
 * reports it along with how many cells fit inside the padding, and builds the rounded clip path;
 * onDraw then lays the cells out left to right. setThumbsMeta records how much of each range's
 * last thumb stays visible, and onDraw moves every later cell left by the hidden part. Both
 * setters wait for the next layout if the view has not been laid out yet or a layout is pending.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import app.thumb.collector.ThumbCollectorThread
import kotlin.math.roundToInt

/**
 * Used when no callback is set. Example: a height of 80 gives a 100 px wide thumb.
 */
private const val DEFAULT_THUMBNAIL_RATIO = 1.25f

class ThumbnailsView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var cornerRadius: Float = 0f

    var actionCallback: ThumbnailsCallback? = null

    /**
     * Cell size in pixels; it stays 1 by 1 until the first onSizeChanged.
     */
    private var thumbWidth = 1
    private var thumbHeight = 1
    private val sourceRect = Rect()
    private val destRect = Rect()
    private var thumbs = listOf<Bitmap>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Keyed by the index of the last thumb in each range, and the value is the visible fraction of
     * that thumb. An index with no entry is drawn at full width.
     */
    private val reminderParts = SparseArray<Double>()
    private var clipPath = Path()

    private val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        var reminderShift = 0
        thumbs.forEachIndexed { index, bitmap ->
            val srcBitmap = bitmap ?: placeholderBitmap
            // The row starts at the left padding. Each thumb's left edge is pulled back by the
            // remainder shift of all earlier thumbs. Example: thumbWidth 100 and part 0.4 at index
            // 2 add 60 to the shift, so index 3 starts 300 - 60 = 240 px into the row and covers
            // the last 60px of thumb 2.
            val left = paddingLeft + index * thumbWidth - reminderShift
            val reminderPart = reminderParts[index] ?: 1.0
            // The shift is added before the visibility check below, so a thumb skipped off-screen
            // still moves every later thumb.
            reminderShift += (thumbWidth - (thumbWidth * reminderPart).roundToInt())
            val right = left + thumbWidth
            // Cells lying wholly left of the view or past its right edge are not drawn.
            if (right <= 0 || left >= width) return@forEachIndexed
            destRect.set(left, 0, right, thumbHeight)

            // Center crop
            val bitmapHeight = srcBitmap.height.toDouble()
            val bitmapWidth = srcBitmap.width.toDouble()
            val scaledBmpHeight = bitmapHeight * thumbWidth / bitmapWidth
            val scaledBmpWidth = bitmapWidth * thumbHeight / bitmapHeight
            // These are the source pixels that fall outside the cell on each axis, and at most one
            // of the two is positive; the other is clamped to 0 below. Example: a 200x100 bitmap
            // in a 100x100 cell gives scaled sizes 50 and 200, a hidden height of -100 clamped to
            // 0 and a hidden width of 100, so the source rect is 50,0,150,100.
            val notVisibleHeight = (scaledBmpHeight - thumbHeight) / scaledBmpHeight * bitmapHeight
            val notVisibleWidth = (scaledBmpWidth - thumbWidth) / scaledBmpWidth * bitmapWidth

            val topSrcRect = (notVisibleHeight / 2).coerceAtLeast(0.0)
            val leftSrcRect = (notVisibleWidth / 2).coerceAtLeast(0.0)
            val rightSrcRect = bitmapWidth - leftSrcRect
            val bottomSrcRect = bitmapHeight - topSrcRect

            sourceRect.set(leftSrcRect.toInt(), topSrcRect.toInt(), rightSrcRect.toInt(), bottomSrcRect.toInt())
            canvas.drawBitmap(srcBitmap, sourceRect, destRect, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        thumbHeight = h
        val kRatio = actionCallback?.getAspectRatio() ?: DEFAULT_THUMBNAIL_RATIO
        thumbWidth = (thumbHeight * kRatio).roundToInt()
        // numPerScreen is fractional and counts the width inside the padding. Example: w = 974
        // with 12 px padding on each side and thumbWidth 100 gives 9.5.
        val thumbParams = ThumbParams(thumbWidth, thumbHeight, (w - paddingLeft - paddingRight) / thumbWidth.toDouble())
        actionCallback?.onThumbParamsChanged(thumbParams)

        // The path uses the cornerRadius in effect at this size change, and rounds the row inside
        // the padding.
        clipPath.reset()
        RectF(paddingLeft.toFloat(), 0f, (width - paddingRight).toFloat(), height.toFloat()).let {
            clipPath.addRoundRect(it, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    fun setThumbs(thumbs: List<Bitmap>) {
        // Before the first layout, or while one is pending, a one-shot listener holds the list,
        // removes itself, and applies the list after the next layout pass.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object: OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    this@ThumbnailsView.thumbs = thumbs
                    this@ThumbnailsView.invalidate()
                }
            })
        } else {
            this.thumbs = thumbs
            invalidate()
        }
    }

    fun setThumbsMeta(meta: ThumbCollectorThread.ResultVideoThumbsMeta) {
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object: OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    var index = 0
                    // Clearing first drops parts left over from earlier meta, so an index outside
                    // every current range falls back to full width.
                    reminderParts.clear()
                    // Ranges are consecutive in the thumb list, so the running total minus one is
                    // each range's last index. Example: counts 3 and 2 store their parts at keys 2
                    // and 4.
                    meta.videoRangesThumbsMeta.forEach { thumbMeta ->
                        index += thumbMeta.thumbsCount
                        reminderParts.put(index - 1, thumbMeta.lastThumbRemainderPart)
                    }
                    this@ThumbnailsView.invalidate()
                }
            })
        } else {
            var index = 0
            reminderParts.clear()
            meta.videoRangesThumbsMeta.forEach { thumbMeta ->
                index += thumbMeta.thumbsCount
                reminderParts.put(index - 1, thumbMeta.lastThumbRemainderPart)
            }
            invalidate()
        }
    }

    /**
     * This only stores the radius and redraws; the clip path picks up the new value at the next
     * onSizeChanged.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * Cell width and height in pixels, and the fractional number of cells across the padded width.
     */
    data class ThumbParams(val imageWidth: Int, val imageHeight: Int, val numPerScreen: Double)

    interface ThumbnailsCallback {
        fun getAspectRatio(): Float
        fun onThumbParamsChanged(thumbParams: ThumbParams)
    }
}
