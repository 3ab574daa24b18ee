/*
 * Loads tracks, collections and genres from a remote music library API and turns the JSON
 * responses into the SDK's Content, AudioSource and AudioContentCategory models. Each public
 * loader runs inside makeSafeApiCall: it builds page or search params, formats an endpoint path
 * from MusicLibraryEndpoints and calls the Retrofit-style API from apiService. It then parses the
 * raw ResponseBody with parseContent or parseItemList. Both parsers accept JSON whose payload is
 * either at the root or wrapped in a "result" object. Category search and paging are stubbed to
 * constant empty results.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import android.net.Uri
import android.util.Log

import com.fenriro.sdk.garnerex.data.Content
import com.fenriro.sdk.garnerex.data.PaginationParams
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.AudioSource
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.garnerex.ext.makeSafeApiCall

import okhttp3.ResponseBody

import org.json.JSONObject

import unnamed.ApiResult
import unnamed.BaseTrackLoader
import unnamed.LogHub
import unnamed.MusicLibraryEndpoints
import unnamed.getJsonObjectOrNull
import unnamed.parsePlaylistFromJson
import unnamed.parseRequestHomePageResponse
import unnamed.parseTrackFromJson
import unnamed.toPaginationParams

/**
 * Track loader for the music library backend; every network method reads a fresh API instance from
 * apiService and builds its paths from endpoints.
 */
internal class MusicLibraryTrackLoader(
    private val apiService: MusicLibraryApiService,
    private val endpoints: MusicLibraryEndpoints,
    appLogger: AppLogger
) : BaseTrackLoader(appLogger) {

    override val emptyResult: ApiResult.Success<List<AudioContentCategory>>
        get() = emptyCategoriesResult

    /**
     * Returns the fixed empty content without any network request, whatever the category, query or
     * offset.
     */
    override suspend fun loadCategoryTracksStub(
        category: AudioContentCategory,
        query: String,
        offset: Int
    ): ApiResult<Content> = emptyContentResult

    /**
     * Category search and category paging make no request and always return the same empty
     * category result.
     */
    override suspend fun searchCategories(query: String): ApiResult<List<AudioContentCategory>> = emptyCategoriesResult
    override suspend fun loadCategoriesPage(offset: Int): ApiResult<List<AudioContentCategory>> = emptyCategoriesResult

    /**
     * Loads one page of tracks for a collection or genre and keeps the next-page info that
     * parseContent extracts.
     */
    override suspend fun loadTracks(
        category: AudioContentCategory,
        offset: Int
    ): ApiResult<Content> = makeSafeApiCall {
        // The offset is passed as the page number, not an item count, with the page size from
        // endpoints.
        val pageParams = PageRequestParams(PageParams(offset, endpoints.pageSize))

        // Only Type.COLLECTION uses the collection path; every other type, not just GENRE, falls
        // through to the genre path.
        val response = if (category.type == Type.COLLECTION) {
            // The category id is put into the path template, e.g. a template with one %s slot and
            // id 42 gives a path ending in 42.
            val path = endpoints.collectionTracksPath.format(category.id)
            apiService.musicLibraryApi.getCollectionTracks(path, pageParams)
        } else {
            val path = endpoints.genreTracksPath.format(category.id)
            apiService.musicLibraryApi.getGenreTracks(path, pageParams)
        }

        ApiResult.Success(response.parseContent())
    }

    /**
     * Only page 1 is requested with the default page size, so collections beyond the first page
     * are never loaded.
     */
    override suspend fun loadCollections(): ApiResult<List<AudioContentCategory>> = makeSafeApiCall {
        val itemListJson = apiService.musicLibraryApi
            .getCollections(endpoints.collectionsPath, PageRequestParams(PageParams(1)))

        // Each item keeps its title, playlistId as the category id and imageUrl; the count is
        // fixed at 0.
        val playlists = itemListJson.parseItemList("collections")
            .map { AudioContentCategory(it.title, Type.COLLECTION, 0, null, it.playlistId, it.imageUrl, null, false) }

        ApiResult.Success(playlists)
    }

    /**
     * Same single-page fetch as loadCollections, but items are read from the "genres" array and
     * tagged as Type.GENRE.
     */
    override suspend fun loadGenres(): ApiResult<List<AudioContentCategory>> = makeSafeApiCall {
        val itemListJson = apiService.musicLibraryApi
            .getGenres(endpoints.genresPath, PageRequestParams(PageParams(1)))

        val genres = itemListJson.parseItemList("genres")
            .map { AudioContentCategory(it.title, Type.GENRE, 0, null, it.playlistId, it.imageUrl, null, false) }

        ApiResult.Success(genres)
    }

    override suspend fun loadTrendingPage(params: PaginationParams): ApiResult<Content> {
        return loadTrendingTracks(params)
    }

    /**
     * Fetches the whole home page in one request and builds trending tracks, collections and genre
     * playlists from it; the returned Content carries no page params.
     */
    override suspend fun loadTrendingTracks(params: PaginationParams): ApiResult<Content> = makeSafeApiCall {
        val responseJson = apiService.musicLibraryApi.getHomePage(endpoints.homePagePath)
            .string()
            .let(::JSONObject)

        // The home page object may come wrapped in "result" or sit at the JSON root.
        val homePage = if (responseJson.has("result")) {
            responseJson.getJSONObject("result").parseRequestHomePageResponse()
        } else {
            responseJson.parseRequestHomePageResponse()
        }

        val trendingTracks = homePage.popularTracks.map {
            // Integer division truncates, so a raw duration of 185_900_000 becomes 185; unlike
            // parseContent, the raw value is not kept and 0L is passed in its place.
            val duration = it.duration / 1_000_000L
            AudioSource(
                it.externalId,
                it.title,
                Uri.parse(it.url),
                duration,
                it.subtitle,
                it.imageUrl,
                false,
                TrackSource.REMOTE,
                0L,
                it.url,
                null
            )
        }

        val collections = homePage.collections.map {
            AudioContentCategory(it.title, Type.COLLECTION, 0, null, it.playlistId, it.imageUrl, null, false)
        }

        val genrePlaylists = homePage.genrePlaylists.map {
            AudioContentCategory(it.title, Type.GENRE, 0, null, it.playlistId, it.imageUrl, null, false)
        }

        ApiResult.Success(
            Content(
                tracks = trendingTracks,
                artists = emptyList(),
                collections = collections,
                genrePlaylists = genrePlaylists,
                genres = emptyList(),
                moods = emptyList(),
                pageParams = null
            )
        )
    }

    /**
     * Page of the full track list; offset is again the page number.
     */
    override suspend fun loadAllTracks(offset: Int): ApiResult<Content> = makeSafeApiCall {
        val pageParams = PageRequestParams(PageParams(offset, endpoints.pageSize))
        val response = apiService.musicLibraryApi
            .getAllTracks(endpoints.allTracksPath, pageParams)

        ApiResult.Success(response.parseContent())
    }

    /**
     * Favorites are loaded only when the endpoints report them enabled.
     */
    override suspend fun loadFavoriteTracks(): ApiResult<Content> = makeSafeApiCall {
        // When disabled, a warning goes to Logcat and to any LogHub listener, and empty content is
        // returned without a request.
        if (!endpoints.isFavoritesEnabled()) {
            val message = "Cannot load favorite tracks: not enabled"
            Log.w(LOG_TAG, message, null)
            LogHub.listener?.onWarning(LOG_TAG, message)
            return@makeSafeApiCall emptyContentResult
        }

        // A single page of up to PAGE_SIZE_FAVORITES tracks is requested, so favorites are never
        // paged.
        val pageParams = PageRequestParams(PageParams(1, PAGE_SIZE_FAVORITES))
        val response = apiService.musicLibraryApi
            .getFavoriteTracks(endpoints.favoriteTracksPath, pageParams)

        // needHeart = true marks every parsed track as favorited in its AudioSource.
        ApiResult.Success(response.parseContent(needHeart = true))
    }

    override suspend fun searchTracks(offset: Int, query: String): ApiResult<Content> = makeSafeApiCall {
        // Search sends the query together with the page number and size.
        val pageParams = SearchRequestParams(PageParams(offset, endpoints.pageSize), query)
        val response = apiService.musicLibraryApi
            .searchTracks(endpoints.searchPath, pageParams)

        ApiResult.Success(response.parseContent())
    }

    override suspend fun loadRecentTracks(offset: Int): ApiResult<Content> = makeSafeApiCall {
        val pageParams = PageRequestParams(PageParams(offset, endpoints.pageSize))
        val response = apiService.musicLibraryApi
            .getRecentTracks(endpoints.recentTracksPath, pageParams)

        ApiResult.Success(response.parseContent())
    }

    /**
     * The track's sourceId is put into the path; success is reported once the call returns, and
     * the response body is not inspected.
     */
    override suspend fun requestAddTrackToFavorites(audioSource: AudioSource): ApiResult<Boolean> = makeSafeApiCall {
        apiService.musicLibraryApi
            .addTrackToFavorites(endpoints.addToFavoritesPath.format(audioSource.sourceId))
        ApiResult.Success(true)
    }

    override suspend fun requestRemoveTrackFromFavorites(audioSource: AudioSource): ApiResult<Boolean> = makeSafeApiCall {
        apiService.musicLibraryApi
            .removeTrackFromFavorites(endpoints.removeFromFavoritesPath.format(audioSource.sourceId))
        ApiResult.Success(true)
    }

    /**
     * Reads the body as a string (so it can be consumed once) and builds Content holding the
     * tracks plus the next-page params, if any; category lists are always empty.
     */
    private fun okhttp3.ResponseBody.parseContent(
        needHeart: Boolean = false
    ): Content {
        val rootObject = string().let(::JSONObject)

        // With a "result" wrapper, the tracks and next_page are read from inside it; otherwise
        // both are read from the root.
        val (resultObject, pageParams) = if (rootObject.has("result")) {
            val result = getJsonObjectOrNull("result", rootObject)
            val nextPage = result?.let { getJsonObjectOrNull("next_page", it) }

            // Page params exist only when next_page is present; a next_page missing "number" or
            // "size" makes getInt throw.
            val pageParams = if (result != null && nextPage != null) {
                PageParams(
                    number = nextPage.getInt("number"),
                    size = nextPage.getInt("size"),
                )
            } else {
                null
            }

            result to pageParams
        } else {
            // Without a wrapper, next_page is looked up directly on the root object.
            val guessedNextPageObject = getJsonObjectOrNull("next_page", rootObject)
            val pageParams = if (guessedNextPageObject != null) {
                PageParams(
                    number = guessedNextPageObject.getInt("number"),
                    size = guessedNextPageObject.getInt("size"),
                )
            } else {
                null
            }

            rootObject to pageParams
        }

        // A missing or non-array "tracks" value yields an empty track list rather than an error.
        val trackListJson = resultObject?.optJSONArray("tracks")
        val tracksList = if (trackListJson != null) {
            buildList {
                for (i in 0 until trackListJson.length()) {
                    val track = trackListJson.getJSONObject(i).parseTrackFromJson()
                    // The truncated value is the display duration, e.g. 200_000_000 gives 200,
                    // while the untruncated track.duration is passed as the ninth argument.
                    val duration = track.duration / 1_000_000L
                    add(
                        AudioSource(
                            track.externalId,
                            track.title,
                            Uri.parse(track.url),
                            duration,
                            track.subtitle,
                            track.imageUrl,
                            needHeart,
                            TrackSource.REMOTE,
                            track.duration,
                            track.url,
                            null
                        )
                    )
                }
            }
        } else {
            emptyList()
        }

        val genres = emptyList<AudioContentCategory>()
        // The same empty list fills all four category slots, and the possibly null page params are
        // converted with toPaginationParams.
        return Content(tracksList, emptyList(), genres, genres, genres, genres, pageParams.toPaginationParams())
    }

    // The item array may sit either in the root object or inside a "result" wrapper
    private fun ResponseBody.parseItemList(key: String): List<MusicLibraryPlaylistResponse> {
        // Stays empty when the array under key is absent, including when "result" is missing or
        // not an object.
        var items: List<MusicLibraryPlaylistResponse> = emptyList()
        val rootObject = JSONObject(string())

        val itemListJson = if (rootObject.has("result")) {
            getJsonObjectOrNull("result", rootObject)?.optJSONArray(key)
        } else {
            rootObject.optJSONArray(key)
        }

        if (itemListJson != null) {
            items = buildList {
                for (i in 0 until itemListJson.length()) {
                    // Each array element must be a JSON object, or getJSONObject throws.
                    add(itemListJson.getJSONObject(i).parsePlaylistFromJson())
                }
            }
        }
        return items
    }

    private companion object {
        const val LOG_TAG = "MusicLibraryApi"
        /**
         * Large enough that loadFavoriteTracks can fetch favorites in its single request.
         */
        const val PAGE_SIZE_FAVORITES = 10000
    }
}
