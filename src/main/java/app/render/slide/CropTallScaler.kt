/*
 * Places the whole bitmap inside the viewport. A source wider than the viewport gets black bands
 * above and below, a taller one gets bands at the sides, and an equal ratio fills the viewport.
 */
package app.render.slide

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size

class CropTallScaler : BaseScaler() {
    override fun computeCropRect(viewport: Size, bitmap: Bitmap): Rect {
        val rect = Rect(0, 0, viewport.width, viewport.height)
        val ratio = bitmap.height.toFloat() / bitmap.width
        val viewportRatio = viewport.height.toFloat() / viewport.width
        if (ratio < viewportRatio) {
            centerVertically(viewport, ratio, rect)
        } else if (ratio > viewportRatio) {
            centerHorizontally(viewport, ratio, rect)
        }
        return rect
    }
}
