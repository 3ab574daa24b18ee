/*
 * Outcome of a music library load: a plain item list, featured data, or a TrackLoadingException
 * error.
 */
package garnerex.musiclibrary.model

import com.fenriro.sdk.garnerex.data.TrackLoadingException

sealed class MusicLibraryLoadResult {
    data class Success(val trackList: List<MusicLibraryItem>) : MusicLibraryLoadResult()
    data class SuccessLoadFeatured(val featuredData: MusicLibraryFeaturedData) :
        MusicLibraryLoadResult()

    data class Error(val error: TrackLoadingException) : MusicLibraryLoadResult()
}
