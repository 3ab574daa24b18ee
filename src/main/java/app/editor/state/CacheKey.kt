/*
 * Value key of a URI, two flags and a microsecond start, compared on all four.
 */
package app.editor.state

import android.net.Uri

internal data class CacheKey(
    val uri: Uri,
    val isForVideo: Boolean,
    val isForStart: Boolean,
    val initialUs: Long
)
