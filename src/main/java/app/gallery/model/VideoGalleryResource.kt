package app.gallery.model

import android.net.Uri

import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.VideoSourceType

import app.media.audio.MediaSourceInfo

/**
 * playToMs defaults to durationMs, so an untrimmed clip spans 0 to durationMs; album falls back to
 * "Others".
 */
data class VideoGalleryResource(
    override val durationMs: Long,
    val speed: Float,
    override val sourceUri: Uri,
    override var album: String = "Others",
    override val height: Int,
    override val width: Int,
    val mimeType: String,
    var playFromMs: Long = 0,
    var playToMs: Long = durationMs,
    override var rotation: Rotation = Rotation.ROTATION_0,
    override val validationResult: MediaValidationResultType? = null,
    override val type: VideoSourceType = VideoSourceType.GALLERY,
    var imageSourceUri: Uri? = null,
    val pipApplied: Boolean,
    private val additionalAudioSourceUri: Uri = Uri.EMPTY,
    private val additionalAudioSourceVolume: Float = 1f,
    val containsAudio: Boolean
) : MediaResource(), MediaSourceInfo {

    override val duration: Long
        get() = durationMs

    override val frameRate: Float
        get() = speed

    override val displayName: String
        get() = mimeType

    /**
     * Writes through to imageSourceUri, so both properties always hold the same value.
     */
    override var thumbnailUri: Uri?
        get() = imageSourceUri
        set(value) {
            imageSourceUri = value
        }

    override val outputUri: Uri?
        get() = additionalAudioSourceUri

    override fun hasAudio(): Boolean = pipApplied

    override val isAudioEnabled: Boolean
        get() = containsAudio

    override val trimEnd: Long
        get() = playToMs

    override val volume: Float
        get() = additionalAudioSourceVolume

    /**
     * startTime and trimEnd read the mutable play range, so changing playFromMs or playToMs shows
     * up at once.
     */
    override val startTime: Long
        get() = playFromMs

    /**
     * These overrides keep the URI-based equality from MediaResource; otherwise two copies with
     * different trim ranges would compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
