/*
 * Sealed set of intents that the music library UI can raise: navigation, search, playback, paging,
 * reloads and track downloads. A when over it can cover every case without an else branch. Intents
 * with no payload are singleton objects. Those that carry a track, query, category or status are
 * data classes, which compare by value.
 */
package app.garnerex.callbacks

import app.garnerex.state.BrowserItem
import app.garnerex.state.LoadingStatus
import com.fenriro.sdk.garnerex.domain.DurationTrackData

sealed class MusicLibraryEvent {
    object Refresh : MusicLibraryEvent()
    object Back : MusicLibraryEvent()
    object Dismiss : MusicLibraryEvent()
    /**
     * When replaceExisting is omitted, it defaults to false.
     */
    data class OpenCategory(
        val data: BrowserItem.CategoryItem,
        val replaceExisting: Boolean = false
    ) : MusicLibraryEvent()
    data class PerformSearch(val query: String) : MusicLibraryEvent()
    object Expand : MusicLibraryEvent()
    object Collapse : MusicLibraryEvent()
    data class TogglePlayback(val track: DurationTrackData) : MusicLibraryEvent()

    data class SetLoadingStatus(val status: LoadingStatus) : MusicLibraryEvent()

    object Retry : MusicLibraryEvent()

    object Reset: MusicLibraryEvent()

    object LoadMore: MusicLibraryEvent()

    data class StartDownloadingTrack(
        val track: DurationTrackData,
        val categoryTitle: String
    ) : MusicLibraryEvent()

    data class FinishDownloadingTrack(val track: DurationTrackData) : MusicLibraryEvent()

    object ClearSearch : MusicLibraryEvent()

    object SelectAll : MusicLibraryEvent()

    object ShowPopular : MusicLibraryEvent()

    object Close : MusicLibraryEvent()

    object Reload  : MusicLibraryEvent()
}
