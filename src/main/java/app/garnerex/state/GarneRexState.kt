/*
 * Immutable snapshot of browser state: loading status, shown content, search text, selected and
 * downloaded tracks, and the last chosen item.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.domain.DurationTrackData

data class GarneRexState(
    val loadingStatus: LoadingStatus,
    val contentData: ContentData,
    val searchQuery : String,
    val selectedTrack : DurationTrackData?,
    val downloadedTrack : DurationTrackData?,
    val lastChosenItem : BrowserItem?
)
