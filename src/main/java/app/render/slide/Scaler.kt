/*
 * Produces a viewport-sized bitmap from a source; BaseScaler implements it.
 */
package app.render.slide

import android.graphics.Bitmap
import android.util.Size

interface Scaler {
    fun scale(
        viewport: Size,
        bitmap: Bitmap,
        recycle: Boolean
    ): Bitmap
}
