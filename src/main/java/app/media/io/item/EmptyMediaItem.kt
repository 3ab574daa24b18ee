/*
 * Placeholder MediaItem in which every field has a default: empty Uri, null name and validation,
 * blank album. Its toString is prefixed Empty instead of using the data-class form.
 */
package app.media.io.item

import android.net.Uri
import com.fenriro.sdk.core.data.MediaValidationResultType

internal data class EmptyMediaItem(
    override val sourceUri: Uri = Uri.EMPTY,
    override val displayName: String? = null,
    val albumName: String = "",
    override val validationResultType: MediaValidationResultType? = null
) : MediaItem() {
    override fun toString(): String =
        "Empty(sourceUri=$sourceUri, displayName=$displayName, albumName=$albumName, validationResultType=$validationResultType)"
}
