/*
 * Decodes and encodes RequestHomePageResponse as a JSON object with three required list keys.
 * fromJson reads the keys in any order, keeping each list in a nullable local, and builds the
 * response only after the object closes, throwing if any key is missing. List adapters come from
 * the Moshi instance. Playlists and collections share one adapter because both hold
 * MusicLibraryPlaylistResponse.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RequestHomePageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestHomePageResponse>() {
    /**
     * The order of this list sets the numbers matched in fromJson: "popular_tracks" is 0,
     * "genre_playlists" 1 and "collections" 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "popular_tracks", "genre_playlists", "collections")

    private val popularTracksAdapter: JsonAdapter<List<MusicLibraryTrackResponse>> =
        moshi.adapter<List<MusicLibraryTrackResponse>>(Types.newParameterizedType(List::class.java,
        MusicLibraryTrackResponse::class.java), emptySet(), "popularTracks")

    /**
     * Also used for the "collections" key, because that key has the same element type.
     */
    private val genrePlaylistsAdapter: JsonAdapter<List<MusicLibraryPlaylistResponse>> =
        moshi.adapter<List<MusicLibraryPlaylistResponse>>(Types.newParameterizedType(List::class.java,
        MusicLibraryPlaylistResponse::class.java), emptySet(), "genrePlaylists")

    override fun fromJson(reader: JsonReader): RequestHomePageResponse {
        var popularTracks: List<MusicLibraryTrackResponse>? = null
        var genrePlaylists: List<MusicLibraryPlaylistResponse>? = null
        var collections: List<MusicLibraryPlaylistResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three lists throws at once, before the
                // missing-key check runs.
                0 -> popularTracks =
                    popularTracksAdapter.fromJson(reader) ?: throw unexpectedNull("popularTracks",
                    "popular_tracks", reader)
                1 -> genrePlaylists =
                    genrePlaylistsAdapter.fromJson(reader) ?: throw unexpectedNull("genrePlaylists",
                    "genre_playlists", reader)
                2 -> collections =
                    genrePlaylistsAdapter.fromJson(reader) ?: throw unexpectedNull("collections",
                    "collections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. An absent key throws missingProperty, which names
        // both the Kotlin property and the JSON key.
        return RequestHomePageResponse(
            popularTracks = popularTracks ?: throw missingProperty("popularTracks",
                "popular_tracks", reader),
            genrePlaylists = genrePlaylists ?: throw missingProperty("genrePlaylists",
                "genre_playlists", reader),
            collections = collections ?: throw missingProperty("collections", "collections", reader)
        )
    }

    /**
     * Writes the keys in the fixed order popular_tracks, genre_playlists, collections, whatever
     * order the input had.
     */
    override fun toJson(writer: JsonWriter, value: RequestHomePageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popular_tracks")
        popularTracksAdapter.toJson(writer, value.popularTracks)
        writer.name("genre_playlists")
        genrePlaylistsAdapter.toJson(writer, value.genrePlaylists)
        writer.name("collections")
        genrePlaylistsAdapter.toJson(writer, value.collections)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RequestHomePageResponse").append(')')
    }
}
