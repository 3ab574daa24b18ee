/*
 * Wraps a MediaMetadataRetriever to read a video's width, height, rotation and stream flags, and
 * releases the retriever on close. Using it in a use block ensures that release.
 */
package app.media.util

import android.media.MediaMetadataRetriever
import java.io.Closeable

internal class VideoMetadataReader(private val metadata: MediaMetadataRetriever) : Closeable {

    /**
     * A missing key falls back to 0; a non-numeric value makes toInt throw NumberFormatException.
     */
    fun getWidth() =
        metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toInt()
            ?: 0

    fun getHeight() = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        ?.toInt()
        ?: 0

    fun getRotation() = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        ?.toInt()
        ?: 0

    /**
     * The defaults differ: a missing video flag counts as present, while a missing audio flag
     * counts as absent.
     */
    fun hasVideo() =
        metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
            ?.equals("yes", ignoreCase = true)
            ?: true

    fun hasAudio() =
        metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            ?.equals("yes", ignoreCase = true)
            ?: false

    override fun close() = metadata.release()
}
