/*
 * Suspending resolution of a URI or a bitmap into optional media source info, plus a clear call.
 */
package app.media.effects

import android.graphics.Bitmap
import android.net.Uri
import app.media.audio.MediaSourceInfo

interface MediaResolver {
    suspend fun resolveUri(uri: Uri): MediaSourceInfo?
    suspend fun resolveBitmap(bitmap: Bitmap): MediaSourceInfo?
    fun clear()
}
