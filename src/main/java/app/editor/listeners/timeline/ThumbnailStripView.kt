/*
 * Draws a horizontal strip of video thumbnails inside a rounded clip, scrolled by offset, scaled
 * by imageScaleFactor and turned by thumbsRotation. The width of each slot, thumbWidth, is derived
 * in onSizeChanged from the height and the ratio given by actionCallback, so the callback must be
 * set before the size changes. For each visible slot, onDraw crops a bitmap centrally to the
 * slot's proportions and draws it through applyTransform. contentRect holds the slot's size with
 * its sides swapped for quarter turns.
 */
package app.editor.listeners.timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withSave
import app.camera.control2.dpToPx
import com.fenriro.sdk.core.Rotation
import kotlin.math.roundToInt

class ThumbnailStripView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface AspectRatioProvider {
        val aspectRatio: Float
    }

    private val bitmapPaint: Paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val drawRect = RectF()
    private val rotatedRect = RectF()
    private val srcRect = Rect()
    private val rotationMatrix = Matrix()
    private val contentRect = RectF()

    private val clipPath = Path()

    /**
     * Rebuilds the clip, inset 1 dp left and right; before layout the width and height are zero,
     * and onSizeChanged rebuilds the clip again.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addRoundRect(1.dpToPx, 0f, width - 1.dpToPx, height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
            invalidate()
        }

    var thumbs = emptyList<Bitmap?>()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Horizontal scroll in pixels; setting it does not invalidate, so the strip redraws only when
     * something else invalidates it.
     */
    var offset: Double = .0

    // aspect ratio = thumbWidth / thumbHeight
    private var thumbWidth: Int = 0

    var actionCallback: AspectRatioProvider? = null

    /**
     * Also refreshes contentRect, because a quarter turn swaps its sides.
     */
    var thumbsRotation: Rotation = Rotation.ROTATION_0
        set(value) {
            field = value
            updateContentRect(field)
            invalidate()
        }

    var imageScaleFactor: Double = 1.0
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private val imageHeight: Int
        get() = height

    var bgColor: Int = Color.WHITE
        set(value) {
            if (field == value) {
                return
            }
            field = value

            bgPaint.color = field

            invalidate()
        }

    private val bgPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Drawn only when both the slot's entry and the first entry are null; its 1x1 size keeps the
     * crop divisions away from zero.
     */
    private val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    override fun onDraw(canvas: Canvas) {
        // The clip holds for the whole draw, so every thumb stays inside the rounded strip, which
        // the background fills first.
        canvas.clipPath(clipPath)
        canvas.drawPath(clipPath, bgPaint)

        val thumbWidthScaled = thumbWidth * imageScaleFactor

        // Example: thumbWidth 100, imageScaleFactor 1.5 and offset 400 give a scaled width of 150
        // and index 2. The canvas then shifts by 2*150-400 = -100, so slot 2 starts 100 px left of
        // the view's edge.
        val thumbIndex = (offset / thumbWidthScaled).toInt()
        canvas.translate((thumbIndex * thumbWidthScaled - offset).toFloat(), 0f)
        // Starts one slot before the index and runs to the end of the list; slots past the right
        // edge are drawn but clipped.
        for (i in (thumbIndex - 1).coerceAtLeast(0) until thumbs.size) {
            val left = (i - thumbIndex) * thumbWidthScaled
            drawRect.set(left.toFloat(), 0f, (left + thumbWidthScaled).toFloat(), imageHeight.toFloat())

            canvas.withSave {
                applyTransform(canvas)

                // A null entry falls back to the first thumb, then to the placeholder.
                val bitmap = thumbs[i] ?: thumbs.firstOrNull() ?: placeholderBitmap

                val bitmapHeight = bitmap.height.toDouble()
                val bitmapWidth = bitmap.width.toDouble()

                // Crop the bitmap centrally to the thumb's proportions
                val heightDiffRate = (bitmapHeight * thumbWidth / bitmapWidth - imageHeight) / (bitmapHeight * thumbWidth / bitmapWidth)
                // Example: a 200x100 bitmap in a 100x100 slot gives heightDiffRate (50-100)/50 =
                // -1, so topOffset clamps to 0. widthDiff is (200-100)*200/200 = 100, so
                // leftOffset is 50 and the source becomes x 50..150.
                val widthDiff = (bitmapWidth * imageHeight / bitmapHeight - thumbWidth) * bitmapWidth / (bitmapWidth * imageHeight / bitmapHeight)
                val heightDiff = heightDiffRate * bitmapHeight

                val topOffset = (heightDiff / 2).coerceAtLeast(0.0)
                val leftOffset = (widthDiff / 2).coerceAtLeast(0.0)

                srcRect.set(leftOffset.toInt(), topOffset.toInt(), (bitmapWidth - leftOffset).toInt(), (bitmapHeight - topOffset).toInt())
                // The destination and the source are each turned about their own centre, so a
                // quarter turn swaps their sides; roundOut then widens the source to whole pixels.
                rotationMatrix.setRotate(thumbsRotation.angle.toFloat(), drawRect.centerX(), drawRect.centerY())
                rotationMatrix.mapRect(drawRect)

                rotatedRect.set(srcRect)
                rotationMatrix.setRotate(thumbsRotation.angle.toFloat(), rotatedRect.centerX(), rotatedRect.centerY())
                rotationMatrix.mapRect(rotatedRect)

                rotatedRect.roundOut(srcRect)

                drawBitmap(bitmap, srcRect, drawRect, bitmapPaint)
            }
        }
    }

    /**
     * Reads drawRect, so it must run after the slot's rect is set. It clips to the slot, rotates
     * about the centre, then scales by thumbWidth/contentRect.width and
     * contentRect.height/imageHeight. Both factors are 1 at 0 or 180 degrees, and both are
     * thumbWidth/imageHeight at a quarter turn.
     */
    fun applyTransform(canvas: Canvas) {
        val cx = drawRect.centerX()
        val cy = drawRect.centerY()
        canvas.clipRect(drawRect)
        canvas.rotate(thumbsRotation.angle.toFloat(), cx, cy)
        canvas.scale(
                thumbWidth / contentRect.width(),
                contentRect.height() / imageHeight,
                cx,
                cy
        )
    }

    private fun updateContentRect(rotation: Rotation) {
        val contentWidth: Float
        val contentHeight: Float
        // An angle % 180 of zero covers 0 and 180 degrees.
        if (rotation.angle % 180 == 0) {
            contentWidth = thumbWidth.toFloat()
            contentHeight = imageHeight.toFloat()
        } else {
            contentWidth = imageHeight.toFloat()
            contentHeight = thumbWidth.toFloat()
        }
        contentRect.set(0f, 0f, contentWidth, contentHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // thumbWidth is recalculated only on size change.
        thumbWidth = (h * (actionCallback?.aspectRatio ?: 1.25f)).roundToInt()
        // Refreshed here because contentRect depends on the new thumbWidth and height.
        updateContentRect(thumbsRotation)

        clipPath.reset()
        clipPath.addRoundRect(1.dpToPx, 0f, width - 1.dpToPx, height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
    }
}
