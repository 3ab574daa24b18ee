/*
 * Draws up to four tinted images as strips along the top, left, right and bottom edges of a
 * size-wide area. Each strip's thickness is the matching relative inset, scaled by the area width,
 * times a per-side factor. One lazily created paint is tinted once per draw call and shared by all
 * four images. Temporary MultiRects come from a pool and are recycled after drawing. The companion
 * object holds four ready-made configurations.
 */
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint

import com.selrevel.R

import app.random.LcgRandom
import app.model.size.SizeValue
import app.obvilix.particle.ObviLixPainter
import app.obvilix.drawImage
import app.obvilix.setTintColorFilter

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode

/**
 * A side whose image is null is skipped entirely, and its factor then has no effect.
 */
class ObviLixEqualWidthBackground(val topImage: ImageSource? = null,
                                     val leftImage: ImageSource? = null,
                                     val rightImage: ImageSource? = null,
                                     val bottomImage: ImageSource? = null,
                                     val topFactor: Float = 1f,
                                     val leftFactor: Float = 1f,
                                     val rightFactor: Float = 1f,
                                     val bottomFactor: Float = 1f
) : ObviLixPainter {
    override fun draw(canvas: Canvas, size: SizeValue, relativeInsets: MultiRect, tintColor: Int, pseudoRandom: LcgRandom) {
        // All four images are drawn with the same mode.
        val mode = ImageDrawMode.CENTER
        // Make a copy because we will scale up the insets
        val insets = MultiRect.obtainCopy(relativeInsets)
        // All four insets are multiplied by the width, the vertical ones too. For example, a
        // relative top of 0.1 at width 500 becomes 50, and with topFactor 0.8 the top strip is 40
        // tall.
        insets.scale(size.width)

        val bounds = MultiRect.obtainFromFloats(0f, 0f, size.width, size.height)
        // The tint is set before any branch because every image is drawn with this one paint.
        this.paint.setTintColorFilter(tintColor)

        // One rect is reused for every side. Each branch first resets it to the full bounds so
        // that the previous side's edge change does not carry over.
        val part = MultiRect.obtain()
        if (topImage != null) {
            val paint = this.paint

            part.set(bounds)
            part.bottom = bounds.top + insets.top * topFactor

            canvas.drawImage(topImage, part, paint, mode)
        }
        if (leftImage != null) {
            val paint = this.paint

            part.set(bounds)
            // The left strip spans the full height and reaches inset.left * leftFactor in from the
            // left edge.
            part.right = bounds.left + insets.left * leftFactor

            canvas.drawImage(leftImage, part, paint, mode)
        }
        if (rightImage != null) {
            val paint = this.paint

            part.set(bounds)
            // The right strip is measured inward from the right edge, so it ends exactly at
            // bounds.right.
            part.left = bounds.right - insets.right * rightFactor

            canvas.drawImage(rightImage, part, paint, mode)
        }

        if (bottomImage != null) {
            val paint = this.paint

            part.set(bounds)
            // The bottom strip is measured upward from the bottom edge.
            part.top = bounds.bottom - insets.bottom * bottomFactor
            canvas.drawImage(bottomImage, part, paint, mode)
        }

        // The pooled rects go back after the last draw and must not be used after this point.
        insets.recycle2()
        part.recycle2()
    }

    /**
     * The paint is built on the first draw. LazyThreadSafetyMode.NONE skips synchronization, so
     * the first access is not guarded against concurrent threads.
     */
    private val paint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
        }
    }

    companion object {
        /**
         * In presets one, two and four the left and right sides share one image. Preset two has no
         * top strip, and preset three draws only top and bottom.
         */
        val presets: Array<ObviLixEqualWidthBackground> = arrayOf(
                ObviLixEqualWidthBackground(
                        topImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_1),
                        leftImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_2),
                        rightImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_2),
                        bottomImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_3),
                        topFactor = 0.8f, leftFactor = 0.6f, rightFactor = 0.6f, bottomFactor = 0.8f
                ),
                ObviLixEqualWidthBackground(
                        leftImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_1),
                        rightImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_1),
                        bottomImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_2),
                        leftFactor = 0.6f, rightFactor = 0.6f,
                        bottomFactor = 0.6f
                ),
                ObviLixEqualWidthBackground(
                        topImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background3_1),
                        bottomImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background3_2),
                        topFactor = 0.6f, bottomFactor = 0.6f
                ),
                ObviLixEqualWidthBackground(
                        topImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_1),
                        leftImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_3),
                        rightImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_3),
                        bottomImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_2),
                        topFactor = 0.1f, leftFactor = 0.6f, rightFactor = 0.6f, bottomFactor = 0.6f
                )
        )
    }
}
