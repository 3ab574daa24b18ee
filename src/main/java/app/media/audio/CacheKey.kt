/*
 * Identifies a cached duration by media URI and probed track kind.
 */
package app.media.audio

import android.net.Uri

data class CacheKey(val uri: Uri, val isForVideo: Boolean)
