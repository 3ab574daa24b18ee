/*
 * Adapts a remote music catalogue to the music repository contract, turning its playlists, tags,
 * trending, search and tag-filtered track listings into app categories and audio sources. Each
 * network call goes through apiService.getApi() inside makeSafeApiCall and ends as a Success
 * holding mapped data. Track responses are split by partitionItems (typed responses) or by
 * hand-parsed JSON in loadTracksByCategory, and both feed buildAudioSources, which joins each
 * audio file to its song and artist. Favorites, cached categories, genres, featured, category and
 * playlist-track content are answered with fixed empty or false results and make no request.
 */
package com.fenriro.sdk.garnerex.soundstripe

import android.net.Uri
import com.fenriro.sdk.garnerex.data.Content
import com.fenriro.sdk.garnerex.data.PaginationParams
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.AudioSource
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.garnerex.ext.makeSafeApiCall
import com.fenriro.sdk.garnerex.musiclibrary.PageParams
import com.squareup.moshi.Moshi
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.ApiResult.Success
import unnamed.BaseMusicRepository
import unnamed.toPaginationParams
import java.net.URLEncoder
import java.util.UUID

class SoundstripeRepository(
    private val apiService: SoundstripeApiService,
    repositoryConfig: SoundstripeRepositoryConfig
) : BaseMusicRepository(repositoryConfig) {

    override suspend fun isFavorite(source: AudioSource): ApiResult<Boolean> =
        Success(false)

    override suspend fun getContent(): ApiResult<Content> = emptyContentResult

    override suspend fun removeFavorite(source: AudioSource): ApiResult<Boolean> =
        Success(false)

    override fun getCachedCategories(): Success<List<AudioContentCategory>> =
        emptyCategoriesResult

    override suspend fun getCategories(): ApiResult<List<AudioContentCategory>> =
        emptyCategoriesResult

    /**
     * Always asks for page 1, so size alone decides how many playlists come back; each becomes a
     * COLLECTION category carrying the playlist name and image.
     */
    override suspend fun getPlaylists(size: Int): ApiResult<List<AudioContentCategory>> =
        makeSafeApiCall {
            val playlistsResponse = apiService
                .getApi()
                .getPlaylists(1, size)
            Success(
                playlistsResponse.playlistItems.map {
                    AudioContentCategory(
                        id = it.id, type = Type.COLLECTION, 0, null,
                        title = it.attributes.name, imgUrl = it.attributes.image,
                        null, false
                    )
                }
            )
        }

    override suspend fun getPlaylistTracksContent(
        playlist: AudioContentCategory,
        pageNum: Int
    ): ApiResult<Content> = emptyContentResult

    /**
     * Reads the raw response body instead of a typed model, so the entries of the "included" array
     * are sorted by their "type" field and decoded one at a time; songs come from that array here,
     * not from a separate song list as in partitionItems.
     */
    private suspend fun loadTracksByCategory(
        playlistId: String,
        pageNum: Int
    ): ApiResult<Content> = makeSafeApiCall {
        val playlistContentBlob = apiService
            .getApi()
            .getPlaylistTracks(playlistId, pageNum, 8)
        val jsonString = playlistContentBlob.string()
        val jsonData = JSONObject(jsonString)
        // getJSONArray throws JSONException when the body has no "included" key, so such a
        // response never reaches the mapping below.
        val audioStuff = jsonData.getJSONArray("included")
        val songsList = mutableListOf<SoundstripeSongItem>()
        val audioFilesList = mutableListOf<SoundstripeItem>()
        val artistsList = mutableListOf<SoundstripeItem>()
        val moshi = Moshi.Builder().build()
        val adapterArtistsSound =
            moshi.adapter(SoundstripeItem::class.java)
        val adapterSong =
            moshi.adapter(SoundstripeSongItem::class.java)
        // Entries whose type is none of the three known values are skipped, and entries the
        // adapter decodes to null are dropped rather than added.
        for (i in 0 until audioStuff.length()) {
            val item = audioStuff.getJSONObject(i)
            if (item.optString("type") == "audio_files") {
                val audioFileItem = adapterArtistsSound.fromJson(item.toString())
                if (audioFileItem != null) {
                    audioFilesList.add(audioFileItem)
                }
            } else if (item.optString("type") == "artists") {
                val artistItem = adapterArtistsSound.fromJson(item.toString())
                if (artistItem != null) {
                    artistsList.add(artistItem)
                }
            } else if (item.optString("type") == "songs") {
                val songItem = adapterSong.fromJson(item.toString())
                if (songItem != null) {
                    songsList.add(songItem)
                }
            }
        }
        val audioSources = buildAudioSources(audioFilesList, artistsList, songsList)
        // Pagination is null, so this listing never offers a next page even though it was fetched
        // by pageNum with a page size of 8.
        Success(
            Content(
                audioSources, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                null
            )
        )
    }

    /**
     * Fetches the first 100 tags whose name matches nameQuery and maps each one to a GENRE
     * category with only id and title filled.
     */
    override suspend fun loadTags(nameQuery: String): ApiResult<List<AudioContentCategory>> =
        makeSafeApiCall {
            val tagsResponse = apiService.getApi().getTags(
                nameQuery = nameQuery, 1, 100,
            )
            Success(tagsResponse.dataItems
                .map { item ->
                    AudioContentCategory(
                        id = item.id,
                        type = Type.GENRE,
                        0,
                        null,
                        title = item.attributes.name,
                        null,
                        null,
                        false
                    )
                })
        }

    override suspend fun getCategoryContent(
        genre: AudioContentCategory,
        tagID: String?,
        pageNum: Int
    ): ApiResult<Content> {
        // A non-null tagID selects the filter query; otherwise the genre's own id is used as a
        // playlist id for loadTracksByCategory.
        if (tagID != null) {
            // The tag id goes into the query key and the encoded genre title is the value; for
            // tagID "42" and title "Hip Hop" the map is filter[tags][42] to "Hip%20Hop", since
            // Uri.encode writes spaces as %20.
            val tagUrl = "filter[tags][${tagID}]"
            val titleEnc = Uri.encode(genre.title)
            return makeSafeApiCall {
                val response = apiService.getApi().getTracksByFilter(
                    filterMap = mapOf(tagUrl to (titleEnc)), pageNum, 8
                )
                Success(
                    Content(
                        partitionItems(response),
                        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                        nextPageParams(
                            pageNum,
                            response.links
                        ).toPaginationParams()
                    )
                )
            }
        }
        return loadTracksByCategory(genre.id, pageNum)
    }

    override suspend fun getGenres(): ApiResult<List<AudioContentCategory>> =
        emptyCategoriesResult

    override suspend fun getTrendingTracks(params: PaginationParams?): ApiResult<Content> {
        return loadTrendingTracks(params)
    }

    override suspend fun loadTrendingTracks(params: PaginationParams?): ApiResult<Content> =
        makeSafeApiCall {
            // With null params the page number falls back to the first page, 1, and the size to the
            // page size of 8 used by the other track listings; these values are sent to the API.
            val pgParams = PageParams(params?.pageNumber ?: 1, params?.size ?: 8)
            val response = apiService.getApi().getTrendingTracks(
                pageNumber = pgParams.pageNumber,
                pageSize = pgParams.size
            )
            Success(
                Content(
                    partitionItems(response),
                    emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                    nextPageParams(
                        pgParams.pageNumber,
                        response.links
                    ).toPaginationParams()
                )
            )
        }

    override suspend fun searchTracks(pageNumber: Int, queryName: String): ApiResult<Content> =
        makeSafeApiCall {
            // URLEncoder uses form encoding, so "lo fi" is sent as "lo+fi"; results come 8 per
            // page.
            val nameEnc = URLEncoder.encode(queryName, Charsets.UTF_8.name())
            val response = apiService.getApi().getSearchTracks(
                nameQuery = nameEnc, pageNumber = pageNumber,
                pageSize = 8,
            )
            Success(
                Content(
                    partitionItems(response),
                    emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                    nextPageParams(
                        pageNumber,
                        response.links
                    ).toPaginationParams()
                )
            )
        }

    override suspend fun getFeaturedTracks(pageNum: Int): ApiResult<Content> = emptyContentResult

    override suspend fun getCategoryTracks(pageNum: Int): ApiResult<Content> = emptyContentResult

    /**
     * Only the presence of a next link matters: on page 2 with a non-empty next link this returns
     * PageParams(3), and with a null or empty link it returns null, which marks the last page.
     */
    private fun nextPageParams(
        currentPage: Int,
        linksObj: SoundstripeLinks
    ) = if (linksObj.next.isNullOrEmpty()) null else PageParams(currentPage + 1)

    /**
     * Audio files and artists are picked out of the included list by type, while songs come
     * straight from response.songItems; other included types are ignored.
     */
    private fun partitionItems(response: SoundstripeResponse): MutableList<AudioSource> {
        val audioFilesList = mutableListOf<SoundstripeItem>()
        val artistsList = mutableListOf<SoundstripeItem>()
        for (item in response.included) {
            if (item.type == "audio_files") {
                audioFilesList.add(item)
                continue
            } else if (item.type == "artists") {
                artistsList.add(item)
            }
        }
        val songsList = response.songItems
        return buildAudioSources(audioFilesList, artistsList, songsList)
    }

    // Links each audio file to its song and to the song's first artist
    private fun buildAudioSources(
        audioFiles: MutableList<SoundstripeItem>,
        artists: MutableList<SoundstripeItem>,
        songs: List<SoundstripeSongItem>
    ): MutableList<AudioSource> {
        return mutableListOf<AudioSource>().apply {
            // Every audio file yields exactly one AudioSource, so a file whose songId matches no
            // song is still listed, with an empty track name and no artist.
            audioFiles.forEach { item ->
                val songObj = songs.find {
                    it.id == item.attributes.songId
                }
                // Only the first artist related to the song is used; when the song or its artist
                // list is missing the id falls back to an empty string.
                val artistId =
                    songObj?.relationships?.artists?.data?.firstOrNull()?.objectId ?: ""
                val artistObj = artists.find { artistObj ->
                    artistObj.id == artistId
                }
                val nameArtist = songObj?.attributes?.name ?: ""
                // nameUUIDFromBytes derives a name-based UUID from the file id, so the same audio
                // file gets the same id on every load.
                val idStr = UUID.nameUUIDFromBytes(item.id.toByteArray()).toString()
                // Duration arrives in seconds and is stored in milliseconds, truncated: 12.3456 s
                // becomes 12345 ms, and a missing duration becomes 0.
                val trackDuration = (
                        (item.attributes.duration)?.times(1000.0)
                            ?: 0.0
                        ).toLong()
                val trackUrl = item.attributes.versions?.mp3
                // The song name is used as the track name, the artist's name and image fill author
                // and picture, and the mp3 URL serves as both trackUrl and remoteSourceID, the
                // latter falling back to an empty string.
                add(
                    AudioSource(
                        id = idStr, trackName = nameArtist,
                        trackUrl = Uri.parse(trackUrl ?: ""),
                        maxDuration = trackDuration,
                        authorName = artistObj?.attributes?.name,
                        trackImgUrl = artistObj?.attributes?.image,
                        false,
                        trackType = TrackSource.REMOTE,
                        durationMs = trackDuration,
                        remoteSourceID = trackUrl ?: "",
                        null
                    )
                )
            }
        }
    }
}
