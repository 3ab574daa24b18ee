/*
 * Read-only description of a playback source: its timing window, speed, rotation and type, plus an
 * extra audio track with its volume. imageSourceUri is the only mutable member.
 */
package app.media.audio

import android.net.Uri
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType

interface MediaSourceInfo {

    val durationMs: Long

    val speed: Float

    val sourceUri: Uri

    val mimeType: String

    val playFromMs: Long

    val playToMs: Long

    val rotation: Rotation

    val type: VideoSourceType

    var imageSourceUri: Uri?

    val pipApplied: Boolean

    val additionalAudioSourceUri: Uri

    val additionalAudioSourceVolume: Float

    val containsAudio: Boolean
}
