/*
 * Describes one gallery video as a MediaSourceInfo, with a trim range, rotation, speed and
 * optional extra audio. The defaults give a full-length, unrotated gallery clip, because playToMs
 * starts at durationMs.
 */
package app.gallery.model

import android.net.Uri

import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.VideoSourceType

import app.media.audio.MediaSourceInfo

data class VideoGalleryResource(
    override val durationMs: Long,
    override val speed: Float,
    override val sourceUri: Uri,
    override var album: String = "Others",
    override val height: Int,
    override val width: Int,
    override val mimeType: String,
    override var playFromMs: Long = 0,
    override var playToMs: Long = durationMs,
    override var rotation: Rotation = Rotation.ROTATION_0,
    override val validationResult: MediaValidationResultType? = null,
    override val type: VideoSourceType = VideoSourceType.GALLERY,
    override var imageSourceUri: Uri? = null,
    override val pipApplied: Boolean,
    override val additionalAudioSourceUri: Uri = Uri.EMPTY,
    override val additionalAudioSourceVolume: Float = 1f,
    override val containsAudio: Boolean
) : MediaResource(), MediaSourceInfo {

    /**
     * Keeps the base Uri-based identity instead of the data-class field comparison, so a copy with
     * a changed trim range or album still equals the original, and changing those vars leaves
     * hashCode unchanged.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
