/*
 * Describes one camera-recorded clip as MediaSourceInfo. By default it is an MP4 camera source
 * that plays in full with no rotation.
 */
package app.camera.listeners

import android.net.Uri
import app.media.audio.MediaSourceInfo
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType

data class CameraVideoDetails(
    override val durationMs: Long,
    override val speed: Float,
    override val sourceUri: Uri = Uri.EMPTY,
    override val mimeType: String = "video/mp4",
    override var playFromMs: Long = 0L,
    override var playToMs: Long = durationMs,
    override var rotation: Rotation = Rotation.ROTATION_0,
    override val type: VideoSourceType = VideoSourceType.CAMERA,
    override var imageSourceUri: Uri? = null,
    override val pipApplied: Boolean,
    override val additionalAudioSourceUri: Uri,
    override val additionalAudioSourceVolume: Float = 1f,
    override val containsAudio: Boolean,
) : MediaSourceInfo
