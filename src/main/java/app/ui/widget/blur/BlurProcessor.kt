/*
 * Blur contract: prepare once with a buffer and radius, blur repeatedly, then release.
 */
package app.ui.widget.blur

import android.graphics.Bitmap

interface BlurProcessor {
	fun prepare(buffer: Bitmap, radius: Float)
	fun blur(buffer: Bitmap, output: Bitmap)
	fun release()
}
