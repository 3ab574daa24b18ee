/*
 * Pairs a media Uri with a time string, and either can be null.
 */
package app.gallery.model2

import android.net.Uri

class MediaItem(
    val media: Uri?,
    val time: String?
)
