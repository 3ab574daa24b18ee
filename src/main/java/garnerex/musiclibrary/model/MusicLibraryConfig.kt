/*
 * Groups six URL strings for the music library, each defaulting to an empty string.
 */
package garnerex.musiclibrary.model

data class MusicLibraryConfig(
    val allTracksUrl: String = "",
    val homeUrl: String = "",
    val collectionsUrl: String = "",
    val genresUrl: String = "",
    val collectionTracksUrl: String = "",
    val genreTracksUrl: String = ""
)
