/*
 * Source of media items: the full list, or a lookup by Uri.
 */
package app.media.io.item

import android.net.Uri

interface MediaItemProvider {
    fun getItems(): List<MediaItem>

    fun findByUri(uri: Uri): MediaItem?
}
