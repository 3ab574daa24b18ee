/*
 * Models the two kinds of browser list entry: a category, or a track flagged as playing and
 * downloading.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory

sealed class BrowserItem{
    data class CategoryItem(val trackCategory: TrackCategory):BrowserItem()
    data class TrackItem(
        val durationTrackData: DurationTrackData,
        val isPlaying:Boolean,
        val isDownloading: Boolean
    ):BrowserItem()
}
