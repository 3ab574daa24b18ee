/*
 * Defines the closed set of actions the music browser can take. Each subclass carries only the
 * data needed for one state change, so a `when` over BrowserAction can cover every case without an
 * else branch.
 */
package app.garnerex.callbacks

import app.garnerex.state.BrowserItem
import app.garnerex.state.LoadingStatus
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory

internal sealed class BrowserAction {

    data class SetLoadingStatus(val status: LoadingStatus) : BrowserAction()
    data class SetSelectedTrack(val track: DurationTrackData?) : BrowserAction()
    /**
     * The category is nullable, so more tracks can be requested without a category.
     */
    data class LoadMoreTracks(val category: TrackCategory?, val status: LoadingStatus) : BrowserAction()
    data class PerformSearch(val query: String) : BrowserAction()
    data class OpenCategory(val data: BrowserItem.CategoryItem, val replaceExisting: Boolean) : BrowserAction()
    object Retry : BrowserAction()
    /**
     * Wraps a MusicLibraryEvent so that a failed operation can be sent again later. Retry, by
     * contrast, carries no data.
     */
    data class RetryLastOperation(val actionToRetry: MusicLibraryEvent) : BrowserAction()
    object Close : BrowserAction()
    data class StartDownloadingTrack(val track: DurationTrackData) : BrowserAction()
    data class FinishDownloadingTrack(val track: DurationTrackData) : BrowserAction()
}
