/*
 * Supplies a watermark provider whose bitmap is always null, so no watermark gets made.
 */
package app.cache

import android.graphics.Bitmap
import app.watermark.WatermarkProvider

internal class EmptyWatermarkProvider : WatermarkProvider {

    override val bitmap: Bitmap?
        get() = null
}
