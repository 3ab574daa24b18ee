/*
 * Renders a bitmap into a fresh viewport-sized bitmap. Subclasses choose the destination
 * rectangle, the whole source is stretched into it, and uncovered pixels stay black. The two
 * helpers size that rectangle from the source ratio, taken as height over width.
 */
package app.render.slide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size

abstract class BaseScaler : Scaler {
    abstract fun computeCropRect(
        viewport: Size,
        bitmap: Bitmap
    ): Rect

    final override fun scale(
        viewport: Size,
        bitmap: Bitmap,
        recycle: Boolean
    ): Bitmap {
        val result = Bitmap.createBitmap(
            viewport.width,
            viewport.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawARGB(255, 0, 0, 0)
        val p = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(
            bitmap, null,
            computeCropRect(viewport, bitmap), p
        )
        if (recycle) {
            bitmap.recycle()
        }
        return result

    }

    fun centerVertically(
        viewport: Size,
        ratio: Float,
        rect: Rect
    ) {
        val width = viewport.width
        val height = viewport.height.toFloat()
        // For a 1080x1920 viewport and ratio 0.5625, the offset is (1920 - 607.5) / 2 = 656.25,
        // giving rows 656 to 1263; a negative offset makes the rectangle overflow the viewport and
        // crop the image.
        val offset = (height - width * ratio) / 2
        rect.top = offset.toInt()
        rect.bottom = (height - offset).toInt()
    }

    fun centerHorizontally(
        viewport: Size,
        ratio: Float,
        rect: Rect
    ) {
        val width = viewport.width
        val height = viewport.height / ratio
        // For a 1080x1920 viewport and ratio 2, the height here is 960 and the offset is 60,
        // giving columns 60 to 1020.
        val offset = (width - height) / 2
        rect.left = offset.toInt()
        rect.right = (width - offset).toInt()
    }
}
