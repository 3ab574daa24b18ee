/*
 * Video entry that adds a duration to the picture item's fields. Every field is required, and
 * toString labels it Video and lists the fields in declaration order.
 */
package app.media.io.item

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

internal data class VideoMediaItem(
    override val sourceUri: Uri,
    override val displayName: String?,
    val albumName: String,
    val duration: Long,
    override val validationResultType: MediaValidationResultType?,
) : MediaItem() {
    override fun toString(): String =
        "Video(sourceUri=$sourceUri, displayName=$displayName, albumName=$albumName, duration=$duration, validationResultType=$validationResultType)"
}
