/*
 * Image entry with an album name. Unlike the empty item, every field is required, and toString
 * labels it Picture while listing the same fields.
 */
package app.media.io.item

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

internal data class PictureMediaItem(
    override val sourceUri: Uri,
    override val displayName: String?,
    val albumName: String,
    override val validationResultType: MediaValidationResultType?
) : MediaItem() {
    override fun toString(): String =
        "Picture(sourceUri=$sourceUri, displayName=$displayName, albumName=$albumName, validationResultType=$validationResultType)"
}
