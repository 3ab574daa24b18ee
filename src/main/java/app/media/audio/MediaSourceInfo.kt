package app.media.audio

import android.net.Uri
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType

/**
 * Describes one media source and its editing settings: trim, volume, thumbnail and output
 * location.
 */
interface MediaSourceInfo {

    fun getDisplayName(): String

    fun getFrameRate(): Float

    fun getDuration(): Long
    fun isAudioEnabled(): Boolean

    fun hasAudio(): Boolean

    fun getRotation(): Rotation?

    fun getSourceUri(): Uri

    fun getType(): VideoSourceType?

    fun getThumbnailUri(): Uri;

    fun setThumbnailUri(uri: Uri)

    fun getStartTime(): Long

    fun getVolume(): Float

    fun getTrimEnd(): Long

    fun getOutputUri(): Uri
}
