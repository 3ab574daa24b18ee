/*
 * Slide input: an in-memory bitmap or a Uri, each with a duration in milliseconds.
 */
package app.render.slide

import android.graphics.Bitmap
import android.net.Uri

sealed class SlideSource {
    data class Picture(val source: Bitmap, val durationMs: Long) : SlideSource()
    data class File(val source: Uri, val durationMs: Long) : SlideSource()
}
