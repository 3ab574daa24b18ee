/*
 * Sealed set of music library list entries: a category wrapper, or a track with its playing and
 * downloading flags.
 */
package garnerex.musiclibrary.model

import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.MusicLibraryCategory

sealed class MusicLibraryItem {
    data class Category(
        val trackCategory: MusicLibraryCategory
    ) : MusicLibraryItem()

    data class Track(
        val durationTrackData: DurationTrackData,
        val isPlaying: Boolean,
        val isDownloading: Boolean
    ) : MusicLibraryItem()
}
