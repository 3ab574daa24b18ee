package app.garnerex.state

import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory

/**
 * A list row is either a category or a track carrying playing and downloading flags.
 */
sealed class BrowserItem{
    data class Category(val trackCategory: TrackCategory):BrowserItem()
    data class Track(
        val durationTrackData: DurationTrackData,
        val isPlaying:Boolean,
        val isDownloading: Boolean
    ):BrowserItem()
}
