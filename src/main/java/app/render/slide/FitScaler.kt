/*
 * Chooses the centering axis from the source ratio alone, ignoring the viewport. Ratios in [1.6,
 * 1.7777778) or above 2 center horizontally, others vertically, and 1.7777778 itself stretches
 * across the full viewport.
 */
package app.render.slide

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size

class FitScaler : BaseScaler() {
    override fun computeCropRect(viewport: Size, bitmap: Bitmap): Rect {
        val rect = Rect(0, 0, viewport.width, viewport.height)
        val ratio = bitmap.height.toFloat() / bitmap.width
        if (ratio < 1.6f || ratio > 1.7777778f && ratio <= 2) {
            centerVertically(viewport, ratio, rect)
            return rect
        }
        if (ratio < 1.7777778f || ratio > 2f) {
            centerHorizontally(viewport, ratio, rect)
        }
        return rect
    }
}
