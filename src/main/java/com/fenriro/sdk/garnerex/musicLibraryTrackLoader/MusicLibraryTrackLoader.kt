/*
 * Fetches music library data over a remote API and turns the JSON replies into domain objects:
 * flat track lists, collections, genres and a combined home page. Each public suspend loader runs
 * both its request and its parsing inside makeSafeApiCall. That wrapper moves the work to the IO
 * dispatcher and turns any thrown exception into a LoadResult.Failure. Replies arrive as a raw
 * ResponseBody and are read once. The needed array or object is taken either from a "result"
 * wrapper or from the top level, then mapped through the parse helpers into DurationTrackData or
 * MusicLibraryCategory.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import android.content.Context
import android.net.Uri
import android.util.Log
import app.garnerex.state.LoadResult
import garnerex.musiclibrary.model.MusicLibraryConfig
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.CategoryType
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.MusicLibraryCategory
import com.fenriro.sdk.garnerex.domain.MusicLibraryHomePageData
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.library.mapping.parseHomePage
import music.library.mapping.parsePlaylist
import music.library.mapping.parseTrack
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.ConnectException
import java.util.UUID

class MusicLibraryTrackLoader(
    context: Context,
    val apiService: MusicLibraryApiService,
    val config: MusicLibraryConfig,
    ) {

    /**
     * Maps each element of the array under key through parsePlaylist. A missing array gives an
     * empty list, not a failure. An element that is not a JSON object makes getJSONObject throw,
     * which the caller's makeSafeApiCall reports as Unknown.
     */
    private fun parseItems(
        body: ResponseBody,
        key: String
    ) = getJsonArray(body, key)?.let { jsonArray ->
            (0 until jsonArray.length()).map { i ->
                val item = jsonArray.getJSONObject(i)
                item.parsePlaylist()
            }
        } ?: emptyList()

    /**
     * The catch order matters: the specific types must come before Exception. Retrofit's
     * HttpException for a non-2xx status maps to Unknown. Both the SDK's network-unavailable
     * exception and ConnectException map to ConnectionError. Anything else, including parse
     * errors, becomes Unknown, and every case is logged under LOG_TAG.
     */
    internal suspend fun <T> makeSafeApiCall(
        block: suspend () -> LoadResult<T>
    ): LoadResult<T> {
        return withContext(Dispatchers.IO) {
            try {
                block.invoke()
            } catch (e: HttpException) {
                Log.e(LOG_TAG, "Music api error", e)
                LoadResult.Failure(TrackLoadingException.Unknown())
            } catch (e: VideoEditorNetworkUnavailableException) {
                Log.e(LOG_TAG, "Music api error", e)
                LoadResult.Failure(TrackLoadingException.ConnectionError())
            } catch (e: ConnectException) {
                Log.e(LOG_TAG, "Music api error", e)
                LoadResult.Failure(TrackLoadingException.ConnectionError())
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Music api error", e)
                LoadResult.Failure(TrackLoadingException.Unknown())
            }
        }
    }

    // Reads the array under [key], looking inside the "result" object when the response has one.
    private fun getJsonArray(
        body: ResponseBody,
        key: String,
    ): JSONArray? {
        // string() reads the whole body, and an OkHttp body can be read only once, so callers must
        // not have read it before.
        val json: JSONObject = JSONObject(body.string())
        var jObject: JSONArray? = null
        if (json.has("result")) {
            // If "result" exists but is not an object, getJSONObject throws and the array is
            // treated as absent. optJSONArray also gives null when the key is missing or not an
            // array.
            jObject = try {
                val mainObject = json.getJSONObject("result")
                mainObject.optJSONArray(key)
            } catch (exception: JSONException) {
                Log.w("JsonEx", "Key: result not exist")
                null
            }
        } else {
            jObject = json.optJSONArray(key)
        }
        return jObject
    }

    /**
     * Divides by one million with integer truncation, so the incoming duration is treated as
     * nanoseconds. For example, 180_000_000_000 becomes 180_000 ms.
     */
    private fun Long.toMillis(): Long {
        return this / 1_000_000
    }

    suspend fun loadAllTracks(): LoadResult<List<DurationTrackData>> {
        return makeSafeApiCall {
            // Only page 1 is requested, so anything the API serves on later pages is not loaded.
            val params = PageRequestParams(PageParams(1))
            val responseBody = apiService.musicLibraryApi.postPageCategory(params = params, dataUrl = config.allTracksUrl)

            // A missing tracks array ends the lambda early through the labelled return, and
            // makeSafeApiCall passes this Failure through unchanged.
            val tracksArray = getJsonArray(responseBody, "tracks") ?: return@makeSafeApiCall LoadResult.Failure(TrackLoadingException.Unknown())

            val items = (0 until tracksArray.length()).map { i ->
                val item = tracksArray.getJSONObject(i)
                item.parseTrack()
            }

            LoadResult.Data(items.map {
                // A null or empty trackId gets a fresh random UUID, so such tracks get a different
                // id on each load. A non-empty id that is not a valid UUID makes fromString throw,
                // and the whole list then fails as Unknown.
                DurationTrackData(
                    id = it.trackId.takeUnless { id -> id.isNullOrEmpty() }?.let { id -> UUID.fromString(id) } ?: UUID.randomUUID(),
                    title = it.title,
                    uri = Uri.parse(it.url),
                    durationMs = it.duration.toMillis(),
                    source = TrackSource.REMOTE,
                    subtitle = it.subtitle,
                    imageUrl = it.imageUrl,
                )
            })
        }
    }

    suspend fun loadCollections(): LoadResult<List<MusicLibraryCategory>> {
        return makeSafeApiCall {
            val params = PageRequestParams(PageParams(1))
            val responseBody = apiService.musicLibraryApi.postPage(params = params, dataUrl = config.collectionsUrl)

            val items = parseItems(responseBody, "collections").map {
                MusicLibraryCategory(
                    it.id,
                    CategoryType.COLLECTION,
                    it.title,
                    it.imageUrl
                )
            }
            LoadResult.Data(items)
        }
    }

    suspend fun loadGenres(): LoadResult<List<MusicLibraryCategory>> {
        return makeSafeApiCall {
            val params = PageRequestParams(PageParams(1))
            val responseBody = apiService.musicLibraryApi.postPageMore(params = params, dataUrl = config.genresUrl)
            val items = parseItems(responseBody, "genres").map {
                MusicLibraryCategory(
                    it.id,
                    CategoryType.GENRE,
                    it.title,
                    it.imageUrl
                )
            }
            LoadResult.Data(items)
        }
    }

    suspend fun loadHomePage(): LoadResult<MusicLibraryHomePageData> {
        return makeSafeApiCall {
            val responseBody = apiService.musicLibraryApi.postUrl(url = config.homeUrl)

            val str = responseBody.string()
            val recipesJson = JSONObject(str)
            // Unlike getJsonArray, a "result" key that is not an object throws here, and the whole
            // home page load fails as Unknown.
            val mainObject = if (recipesJson.has("result")) recipesJson.getJSONObject("result") else recipesJson

            val parsedHomePage = mainObject.parseHomePage()

            // The three lists are built in order: popular tracks, then collections, then genres.
            // Tracks are mapped exactly as in loadAllTracks, and categories are tagged by the list
            // they came from.
            LoadResult.Data(MusicLibraryHomePageData(
                parsedHomePage.popularTracks.map { DurationTrackData(
                    id = it.trackId.takeUnless { id -> id.isNullOrEmpty() }?.let { id -> UUID.fromString(id) } ?: UUID.randomUUID(),
                    title = it.title,
                    uri = Uri.parse(it.url),
                    durationMs = it.duration.toMillis(),
                    source = TrackSource.REMOTE,
                    subtitle = it.subtitle,
                    imageUrl = it.imageUrl,
                ) },
                parsedHomePage.collections.map { MusicLibraryCategory(it.id, CategoryType.COLLECTION, it.title, it.imageUrl) },
                parsedHomePage.genrePlaylists.map { MusicLibraryCategory(it.id, CategoryType.GENRE, it.title, it.imageUrl) },
            ))
        }
    }

    suspend fun loadTracks(category: MusicLibraryCategory): LoadResult<List<DurationTrackData>> {
        return makeSafeApiCall {
            val params = PageRequestParams(PageParams(1))
            // The category title, not its id, is placed into the configured URL template by
            // String.format. Only COLLECTION uses the collection template and postPageSearch;
            // every other type goes to the genre template and postPageRefresh.
            val responseBody = if (category.type == CategoryType.COLLECTION) {
                val url = String.format(config.collectionTracksUrl, category.title)
                apiService.musicLibraryApi.postPageSearch(params = params, dataUrl = url)
            } else {
                val url = String.format(config.genreTracksUrl, category.title)
                apiService.musicLibraryApi.postPageRefresh(params = params, dataUrl = url)
            }

            // As in loadAllTracks, a reply without a tracks array becomes an Unknown failure
            // rather than an empty list.
            val tracksArray = getJsonArray(responseBody, "tracks") ?: return@makeSafeApiCall LoadResult.Failure(TrackLoadingException.Unknown())

            val items = (0 until tracksArray.length()).map { i ->
                val item = tracksArray.getJSONObject(i)
                item.parseTrack()
            }

            LoadResult.Data(items.map {
                DurationTrackData(
                    id = it.trackId.takeUnless { id -> id.isNullOrEmpty() }?.let { id -> UUID.fromString(id) } ?: UUID.randomUUID(),
                    title = it.title,
                    uri = Uri.parse(it.url),
                    durationMs = it.duration.toMillis(),
                    source = TrackSource.REMOTE,
                    subtitle = it.subtitle,
                    imageUrl = it.imageUrl,
                )
            })
        }
    }

    /**
     * LOG_TAG is used only by makeSafeApiCall; getJsonArray logs its missing-result warning under
     * its own tag.
     */
    private companion object {
        const val LOG_TAG = "MusicLibraryTrackLoader"
    }
}
