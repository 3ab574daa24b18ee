/*
 * Fills the whole viewport and crops the overflow. For example, a 4000x3000 source on a 1080x1920
 * viewport gets the rectangle (-740, 0, 1820, 1920), so its sides are cut off.
 */
package app.render.slide

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size

class CropWideScaler : BaseScaler() {
    override fun computeCropRect(viewport: Size, bitmap: Bitmap): Rect {
        val rect = Rect(0, 0, viewport.width, viewport.height)
        val ratio = bitmap.height.toFloat() / bitmap.width
        val viewportRatio = viewport.height.toFloat() / viewport.width
        if (ratio < viewportRatio) {
            centerHorizontally(viewport, ratio, rect)
        } else if (ratio > viewportRatio) {
            centerVertically(viewport, ratio, rect)
        }
        return rect
    }
}
