/*
 * Bundles popular tracks with collection and genre category lists for one featured load.
 */
package garnerex.musiclibrary.model

data class MusicLibraryFeaturedData(
    val popularTracks: List<MusicLibraryItem.Track>,
    val collectionsList: List<MusicLibraryItem.Category>,
    val genresList: List<MusicLibraryItem.Category>
)
