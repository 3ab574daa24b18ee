package app.editor.timeline.blur.util

import android.net.Uri
import java.io.File

/**
 * Names an AR effect after the archive its URL points at: the last path segment without its
 * extension, so ".../effects/Beauty.zip?sig=1" is "Beauty", the folder the archive unpacks to.
 */
object EffectNames {

    fun nameOf(url: String): String {
        val segment = Uri.parse(url).lastPathSegment ?: url
        return File(segment).nameWithoutExtension
    }
}
