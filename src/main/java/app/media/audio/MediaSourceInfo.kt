package app.media.audio

import android.net.Uri
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType

/**
 * Describes one media source and its editing settings: trim, volume, thumbnail and output
 * location.
 */
interface MediaSourceInfo {

    val displayName: String

    val frameRate: Float

    val duration: Long

    val isAudioEnabled: Boolean

    fun hasAudio(): Boolean

    val rotation: Rotation

    val sourceUri: Uri

    val type: VideoSourceType?

    var thumbnailUri: Uri?

    val startTime: Long

    val volume: Float

    val trimEnd: Long

    val outputUri: Uri?
}
