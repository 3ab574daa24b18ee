/*
 * Helpers for the music library: stream-to-file copies, a track download that repoints the track
 * at its loaded local copy, emptiness and connection checks, and JSONObject parsers for the home
 * page response. parseHomePage builds its popular tracks with parseTrack and both playlist lists
 * with parsePlaylist. The parsers read required keys with getString and optional ones with
 * getStringOrNull.
 */
package music.library.mapping

import android.net.Uri
import app.garnerex.state.LoadResult
import app.garnerex.state.TrackUriLoader
import app.camera.control2.getStringOrNull
import garnerex.musiclibrary.model.MusicLibraryFeaturedData
import com.fenriro.sdk.garnerex.data.ConnectionState
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryPlaylistResponse
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryTrack
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.RequestHomePageResponse
import com.fenriro.sdk.core.data.TrackData
import java.io.File
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * Writes the whole stream to the file at path, replacing any existing content, and closes both
 * streams when done.
 */
internal fun copyStreamToFile(inputStream: InputStream, path: String) = inputStream.use { input ->
    File(path).outputStream().use { output -> input.copyTo(output) }
}

/**
 * Same body as copyStreamToFile: the input is fully copied to path and both streams are closed.
 */
internal fun copyStreamToPath(inputStream: InputStream, path: String) = inputStream.use { input ->
    File(path).outputStream().use { output -> input.copyTo(output) }
}

internal suspend fun downloadTrackInternal(
    trackUriLoader: TrackUriLoader,
    track: DurationTrackData,
    path: String?,
    onSuccess: (DurationTrackData) -> Unit,
    onError: (TrackLoadingException) -> Unit
) {
    // Example: path /cache/dl and title Song give /cache/dl_Song; a null path gives just Song.
    val fileName = if (path != null) {
        "${path}_${track.title}"
    } else {
        track.title
    }
    when (val result = trackUriLoader.loadUri(track.uri, fileName)) {
        is LoadResult.Data -> {
            onSuccess(
                if (result.data == Uri.EMPTY) {
                    track
                }else{
                    track.copy(
                        title = fileName,
                        uri = result.data,
                        source = TrackSource.LOCAL
                    )
                }
            )
        }
        is LoadResult.Failure -> {
            // Exactly one callback runs per call: onSuccess for data, onError with the loader's
            // exception for failure.
            onError(result.exception)
        }
    }
}

/**
 * True for null, or when popular tracks, collections and genres are all empty; a single entry in
 * any list makes it false.
 */
internal fun MusicLibraryFeaturedData?.isEmptyResult() = this == null ||
        (popularTracks.isEmpty() && collectionsList.isEmpty() && genresList.isEmpty())

/**
 * The track's subtitle is carried into the artist field, and its uri becomes localUri.
 */
internal fun DurationTrackData.toTrackData() = TrackData(
    id = id,
    title = title,
    localUri = uri,
    artist = subtitle,
    fromMs = fromMs,
    toMs = toMs,
)

internal fun JSONObject.parsePlaylist() = MusicLibraryPlaylistResponse(
    id = getString("playlist_id"),
    title = getString("title"),
    imageUrl = getStringOrNull("image_url")
)

/**
 * All three arrays must be present; a missing key or malformed entry throws JSONException, so no
 * partial response is returned. Entries keep their JSON order.
 */
internal fun JSONObject.parseHomePage(): RequestHomePageResponse {
    val popularTracksArr = getJSONArray("popular_tracks")
    val popularTracks = mutableListOf<MusicLibraryTrack>()
    for (i in 0 until popularTracksArr.length()) {
        popularTracks.add(popularTracksArr.getJSONObject(i).parseTrack())
    }

    val genrePlaylistsArr = getJSONArray("genre_playlists")
    val genrePlaylists = mutableListOf<MusicLibraryPlaylistResponse>()
    for (i in 0 until genrePlaylistsArr.length()) {
        genrePlaylists.add(genrePlaylistsArr.getJSONObject(i).parsePlaylist())
    }

    val collectionsArr = getJSONArray("collections")
    val collections = mutableListOf<MusicLibraryPlaylistResponse>()
    for (i in 0 until collectionsArr.length()) {
        collections.add(collectionsArr.getJSONObject(i).parsePlaylist())
    }

    return RequestHomePageResponse(
        popularTracks = popularTracks,
        genrePlaylists = genrePlaylists,
        collections = collections
    )
}

/**
 * The JSON external_id becomes trackId and duration is read as a long; any missing required key
 * throws JSONException.
 */
@Throws(JSONException::class) internal fun JSONObject.parseTrack(): MusicLibraryTrack {
    return MusicLibraryTrack(
        trackId = getString("external_id"),
        title = getString("title"),
        subtitle = getString("subtitle"),
        artist = getString("artist"),
        album = getString("album"),
        duration = getLong("duration"),
        url = getString("url"),
        genre = getStringOrNull("genre"),
        mood = getStringOrNull("mood"),
        imageUrl = getStringOrNull("image_url")
    )
}

/**
 * Only CONNECTED counts as connected; every other state returns false.
 */
internal fun ConnectionState.isConnected(): Boolean = this == ConnectionState.CONNECTED
