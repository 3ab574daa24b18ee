/*
 * Supplies the source bitmap for a watermark, or null when there is none.
 */
package app.watermark

import android.graphics.Bitmap

interface WatermarkProvider {

	val bitmap: Bitmap?
}
