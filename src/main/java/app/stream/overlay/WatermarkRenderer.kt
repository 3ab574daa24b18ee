/*
 * Builds a watermark image each time bitmap is read. The watermark logo resource sits on top, with
 * the user's @name drawn below it in a bold font at density-scaled size. The whole composite is
 * then shifted down by a 500-pixel transparent band.
 */
package app.stream.overlay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.watermark.WatermarkProvider
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState

class WatermarkRenderer : WatermarkProvider {

    /**
     * This is a getter, so every read decodes the resource again and allocates four new bitmaps.
     */
    override val bitmap: Bitmap get() {
        val logo = BitmapFactory.decodeResource(
            ApplicationState.instance.resources, R.drawable.watermark
        )
        // The user name is read from preferences on each call, so a name change shows up on the
        // next read.
        val watermark = StringBuilder().append('@').append(
            ApplicationState.instance.preferences.user.attributes.userName
        ).toString()

        // the name is drawn onto a copy of the logo that is not used below
        val mutableBitmap = logo!!.copy(logo.config, true)
        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = Color.WHITE


        paint.textSize = 16f
        paint.typeface = Typeface.SERIF
        paint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE)

        canvas.drawText(watermark, 20f, logo.height - 20f, paint)
        val logoText = "@"+ApplicationState.instance.preferences.user.attributes.userName

        val newPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        newPaint.setTypeface(
                ResourcesCompat.getFont(
                        ApplicationState.instance.baseContext,
                        R.font.sfprodisplaybold
                )
        )
        newPaint.setAntiAlias(true)
        newPaint.setColor(Color.WHITE)
        newPaint.setTextAlign(Paint.Align.LEFT)
        // Text size is 30 scaled by display density; for example, a density of 3.0 gives 90-pixel
        // text.
        newPaint.setTextSize(
                30f * ApplicationState.instance.baseContext.getResources()
                    .getDisplayMetrics().density
        )

        // This puts the baseline exactly one ascent below the top of the text image, so tall
        // glyphs are not clipped.
        val baseline = -newPaint.ascent()
        // ascent() is negative
        val width = (newPaint.measureText(logoText) + 0.5f) // round
        // Height covers ascent plus descent and is rounded like width. For example, an ascent of
        // -28 and a descent of 7 give a baseline of 28 and a height of 35.5, which toInt makes 35.
        val height = (baseline + newPaint.descent() + 0.5f)
        val image = Bitmap.createBitmap(
            width.toInt(),
            height.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas2 = Canvas(image)
        canvas2.drawText(logoText, 0f, baseline, newPaint)

        // The composite is as wide as the wider of logo and text, and the two heights stack. For
        // example, a 200x100 logo and a 250x40 text image give 250x140.
        val width2: Int = if (image!!.width > logo!!.width) image!!.width else logo!!.width
        val height2: Int = logo!!.height + image!!.height
        val newBitmap: Bitmap =
            Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888)
        val canvas3 = Canvas(newBitmap)
        canvas3.drawBitmap(logo!!, 0f, 0f, null)
        // The text image is drawn starting at the logo's bottom edge, so the two do not overlap.
        canvas3.drawBitmap(image!!, 0f, logo!!.height.toFloat(), null)

        val newBitmapWithPadding: Bitmap =
            Bitmap.createBitmap(newBitmap!!.width ,(newBitmap!!.height + 500f).toInt(), Bitmap.Config.ARGB_8888)
        val canvasNew = Canvas(newBitmapWithPadding!!)
        // A new ARGB_8888 bitmap starts fully transparent, and drawing TRANSPARENT in the default
        // mode leaves those pixels as they are.
        canvasNew.drawColor(android.graphics.Color.TRANSPARENT)
        canvasNew.drawBitmap(newBitmap!!, 0f, 500f, null)

        return newBitmapWithPadding
    }

}
