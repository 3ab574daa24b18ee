package app.garnerex.tracks

import app.garnerex.state.LoadResult
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory
import com.fenriro.sdk.core.data.SortOrder
import com.fenriro.sdk.core.data.TrackType

/**
 * Source of tracks and categories for the Audio Browser
 */
interface TrackRepository {
    /**
     * Loads tracks of a category, filtered with a search query and sorted by sortOrder.
     * @param category - category to load tracks from.
     * @param trackType - type of track.
     * @param sortOrder - type of sorting.
     * @param searchQuery - query that search term match content of track list.
     * @param offset - index of the first track to load.
     * @param limit - maximum number of tracks to load.
     *
     * @return result of loading.
     */
    suspend fun loadTracks(
        category: TrackCategory?,
        trackType: TrackType,
        sortOrder: SortOrder,
        searchQuery: String,
        offset: Int,
        limit: Int
    ): LoadResult<List<DurationTrackData>>

    /**
     * Loads the categories under channelGroup, filtered with searchQuery and sorted by sortOrder.
     * Unlike loadTracks it takes no offset or limit, so the whole list comes back in one result.
     */
    suspend fun loadCategories(
        channelGroup: TrackCategory?,
        sortOrder: SortOrder,
        searchQuery: String
    ): LoadResult<List<TrackCategory>>

    /**
     * Sets the check used to cancel [loadTracks]
     */
    fun setCancelCheck(cancel: () -> Boolean)

    /**
     * Whether tracks are available.
     */
    fun isAvailable(): Boolean

    /**
     * Release resources
     */
    fun release()
}
