/*
 * Describes one still image found in the media store, always reporting a duration of zero.
 */
package app.gallery.model

import android.net.Uri

import com.fenriro.sdk.core.data.MediaValidationResultType

data class ImageGalleryResource(
    override val sourceUri: Uri,
    override var album: String,
    override val height: Int,
    override val width: Int,
    val mimeType: String,
    override val validationResult: MediaValidationResultType?
) : MediaResource() {

    override val durationMs: Long
        get() = 0

    /**
     * Replaces the data-class equals, so two images compare only by source Uri and not by every
     * field.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
