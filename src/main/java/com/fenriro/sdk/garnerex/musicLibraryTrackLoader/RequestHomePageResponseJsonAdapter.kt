/*
 * Reads and writes RequestHomePageResponse as a JSON object with three required list keys:
 * popular_tracks, genre_playlists and collections. Both list adapters are resolved once from Moshi
 * in the constructor and reused on every call. fromJson stores each key in a nullable local and
 * skips unknown names. It builds the response only after the whole object is consumed, so an
 * absent key is caught at the end, while a JSON null value throws as soon as it is read. toJson
 * always writes the three keys in the same order.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestHomePageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestHomePageResponse>() {
    /**
     * selectName returns the index in this list: 0 for popular_tracks, 1 for genre_playlists and 2
     * for collections, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popular_tracks",
            "genre_playlists",
            "collections")

    private val popularTracksAdapter: JsonAdapter<List<MusicLibraryTrack>> =
            moshi.adapter<List<MusicLibraryTrack>>(Types.newParameterizedType(List::class.java,
            MusicLibraryTrack::class.java), emptySet(), "popularTracks")

    private val genrePlaylistsAdapter: JsonAdapter<List<MusicLibraryPlaylistResponse>> =
            moshi.adapter<List<MusicLibraryPlaylistResponse>>(Types.newParameterizedType(List::class.java,
            MusicLibraryPlaylistResponse::class.java), emptySet(), "genrePlaylists")

    public override fun fromJson(reader: JsonReader): RequestHomePageResponse {
        var popularTracks: List<MusicLibraryTrack>? = null
        var genrePlaylists: List<MusicLibraryPlaylistResponse>? = null
        var collections: List<MusicLibraryPlaylistResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> popularTracks = this.popularTracksAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popularTracks", "popular_tracks", reader)
                1 -> genrePlaylists = this.genrePlaylistsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("genrePlaylists", "genre_playlists", reader)
                // Reuses the genre playlists adapter, because collections has the same
                // List<MusicLibraryPlaylistResponse> type.
                2 -> collections = this.genrePlaylistsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("collections", "collections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key is checked here, not inside the loop. For example,
        // {"popular_tracks":[],"genre_playlists":[]} reads fine and then throws missingProperty
        // for collections.
        var result = RequestHomePageResponse(
                popularTracks = popularTracks ?: throw
                Util.missingProperty("popularTracks", "popular_tracks", reader),
                genrePlaylists = genrePlaylists ?: throw
                Util.missingProperty("genrePlaylists", "genre_playlists", reader),
                collections = collections ?: throw
                Util.missingProperty("collections", "collections", reader)
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: RequestHomePageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popular_tracks")
        this.popularTracksAdapter.toJson(writer, value_.popularTracks)
        writer.name("genre_playlists")
        this.genrePlaylistsAdapter.toJson(writer, value_.genrePlaylists)
        writer.name("collections")
        // collections is written with the same list adapter as genre_playlists, mirroring how
        // fromJson reads it.
        this.genrePlaylistsAdapter.toJson(writer, value_.collections)
        writer.endObject()
    }

    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("RequestHomePageResponse").append(')')
    }
}
