/*
 * Fetches a category tree and generated music tracks from the Mubert service through
 * mubertApiService, mapping raw responses into repository results. loadCategories obtains an
 * access token (mubertPAT) and loads the category tree once, and loadTracks requests a batch of
 * generated tracks, polls their status until every task is done, and turns them into
 * DurationTrackData. Generated tracks are kept per category in an expiring LRU cache, and each
 * result is filtered by the query text. mubertPAT is assigned only inside loadCategories, so
 * loadTracks depends on categories having been loaded first. Every network step runs through
 * makeSafeApiCall, which turns exceptions into Result.Failure values.
 */
package com.fenriro.sdk.garnerex.mubert

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import app.garnerex.state.MubertApiConfig
import app.garnerex.state.LoadResult as Result
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import app.garnerex.tracks.ApiExceptionParser
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import app.garnerex.tracks.ResponseMapper
import com.fenriro.sdk.garnerex.domain.TrackCategory
import app.garnerex.tracks.TrackRepository
import com.fenriro.sdk.garnerex.domain.TrackSource
import app.collections.LruExpiringCache
import app.collections.NodeTree
import com.fenriro.sdk.core.data.SortOrder
import com.fenriro.sdk.core.data.TrackType
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import app.camera.control2.containsText
import app.camera.control2.getPreference
import app.camera.control2.putPreference
import app.garnerex.mubert.GenerateTrackTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * TrackRepository backed by the Mubert API. It keeps two pieces of shared state between calls: the
 * lazily loaded categoriesTree and the mubertPAT token.
 */
internal class MubertTrackLoader(
    private val context: Context,
    private val mubertApiService: MubertApiService,
    private val mubertApiConfig: MubertApiConfig,
    private val getPlayMusicMapper: ResponseMapper<GetPlayMusicResponse, NodeTree<TrackCategory>>,
    private val requestTrackMapper: ResponseMapper<RequestTrackResponse, List<GenerateTrackTask>>,
    private val trackStatusMapper: ResponseMapper<TrackStatusResponse, List<GenerateTrackTask>>,
    private val apiExceptionParser: ApiExceptionParser
) : TrackRepository {

    /**
     * Cached track lists are keyed by the leaf TRACKS category. The cache is built with 10 and
     * CACHE_EXPIRY_MILLIS (10 minutes), and getIfFresh is used for every read.
     */
    private val tracksCache =
        LruExpiringCache<TrackCategory, List<DurationTrackData>>(10, CACHE_EXPIRY_MILLIS)
    /**
     * Assigned on the first successful loadCategories and never refreshed afterwards; the
     * isInitialized check there decides whether to fetch.
     */
    private lateinit var categoriesTree: NodeTree<TrackCategory>
    /**
     * Set by getMubertPAT, or to an empty string when the response carries no pat. loadTracks and
     * the status polling read it without refreshing it.
     */
    private lateinit var mubertPAT: String

    /**
     * The callback is not stored, so loading cannot be interrupted through it.
     */
    override fun setCancelCheck(onNewDataAvailable: () -> Boolean) {
        // Empty implementation
    }

    /**
     * type, order and limit are not used. offset only decides whether the cache is read, and the
     * whole fresh list for the category is returned, filtered by query.
     */
    override suspend fun loadTracks(
        category: TrackCategory?,
        type: TrackType,
        order: SortOrder,
        query: String,
        offset: Int,
        limit: Int
    ): Result<List<DurationTrackData>> = withContext(Dispatchers.IO) {

        if (category == null) return@withContext Result.Failure(TrackLoadingException.Unknown())

        // Only offset 0 (or lower) reads the cache. With a positive offset a new batch is always
        // generated and appended to the still-fresh cached tracks. For example, offset 5 over 5
        // cached tracks yields tracks numbered 6 onward.
        val cachedTracks = if (offset <= DEFAULT_OFFSET) {
            tracksCache.getIfFresh(category)
        } else null

        // An empty cached list counts as a miss, just like a missing or expired one.
        if (cachedTracks.isNullOrEmpty()) {
            val tracksResult: Result<List<DurationTrackData>> = makeSafeApiCall {
                if (category == null) return@makeSafeApiCall Result.Failure(
                    TrackLoadingException.Unknown()
                )

                val startTime = SystemClock.elapsedRealtime()

                val tasksResult = withContext(Dispatchers.IO) {

                    // A category that is not of type TRACKS throws IllegalArgumentException here,
                    // which makeSafeApiCall reports as TrackLoadingException.Unknown.
                    require(category != null && category.type == TrackCategory.Type.TRACKS)

                    val categoryItem = category.findByType(TrackCategory.Type.CATEGORY)
                    val groupItem = category.findByType(TrackCategory.Type.GROUPS)

                    // Ancestor ids are joined with dots. With category id 1, group 2 and track
                    // category 7 this gives "1.2.7", and a missing ancestor contributes the text
                    // "null".
                    val playlist = "${categoryItem?.id}.${groupItem?.id}.${category.id}"

                    Log.d(
                        TAG, StringBuilder("Generate tracks: category = ")
                            .append(categoryItem?.title)
                            .append(", group = ")
                            .append(groupItem?.title)
                            .append(", playlist = ")
                            .append(playlist)
                            .append(", duration = ")
                            .append(mubertApiConfig.generatedTrackDurationSec).toString()
                    )

                    // Every generation parameter comes from mubertApiConfig, and the numeric
                    // values are sent as strings.
                    val data = RequestTrackRequestParams(
                        params = RequestTrackParams(
                            mubertPAT = mubertPAT,
                            playlist = playlist,
                            duration = mubertApiConfig.generatedTrackDurationSec.toString(),
                            format = mubertApiConfig.generatedTrackFormat,
                            intencity = mubertApiConfig.generatedTrackIntencity,
                            bitrate = mubertApiConfig.generateTrackBitrate.toString(),
                            tracksCount = mubertApiConfig.generatedTracksAmount.toString()
                        )
                    )

                    val requestStartTime = SystemClock.elapsedRealtime()
                    val trackRequest = coroutineScope {
                        withContext(Dispatchers.IO) {
                            mubertApiService.mubertApi.requestTrack(data)
                        }
                    }

                    Log.d(
                        TAG,
                        StringBuilder("Request tracks : tracks number = ").append(
                            mubertApiConfig.generatedTracksAmount
                        ).append(", time = ").append(SystemClock.elapsedRealtime() - requestStartTime)
                            .append(" ms").toString()
                    )

                    // The mapper returns a Result, so an API-level error arrives as Result.Failure
                    // rather than as an exception.
                    requestTrackMapper.map(trackRequest)
                }

                Log.d(
                    TAG, StringBuilder("Generate tracks. Time = ")
                        .append(SystemClock.elapsedRealtime() - startTime).append(" ms").toString()
                )

                if (tasksResult is Result.Failure) {
                    return@makeSafeApiCall Result.Failure(tasksResult.exception)
                } else {
                    // Failure was ruled out above, so tasksResult is Data, which the cast at the
                    // start of waitForTracksGenerated relies on.
                    val tracksResult = waitForTracksGenerated(tasksResult)

                    when (tracksResult) {
                        is Result.Data -> {
                            // This branch also covers the case where the status responses no
                            // longer list any of the requested tasks, because filtering then
                            // leaves an empty list.
                            if (tracksResult.data.isEmpty()) {
                                return@makeSafeApiCall Result.Failure(TrackLoadingException.EmptyCategory())
                            }
                            // New tracks are appended to whatever is still fresh for the category.
                            // mapIndexed runs before addAll, so tracks.size stays fixed during
                            // mapping. With 3 cached tracks, the new ones are titled "Track 4",
                            // "Track 5" and so on.
                            val tracks =
                                (tracksCache.getIfFresh(category)?.toMutableList<DurationTrackData>()
                                    ?: mutableListOf())
                            tracks.addAll(tracksResult.data.mapIndexed { index, task ->
                                val id = UUID.randomUUID()
                                val title = StringBuilder("Track ")
                                    .append(tracks.size + index + 1).toString()
                                val uri = Uri.parse(task.url)
                                // The duration is taken from the config rather than from the
                                // response. A configured 60 seconds becomes 60000 ms.
                                val duration =
                                    TimeUnit.SECONDS.toMillis(mubertApiConfig.generatedTrackDurationSec.toLong())

                                DurationTrackData(
                                    id,
                                    title,
                                    uri,
                                    duration,
                                    TrackSource.REMOTE,
                                    subtitle = null,
                                    imageUrl = null
                                )
                            })
                            Result.Data(tracks).also {
                                Log.d(
                                    TAG,
                                    "Tracks ${tracks.size} loaded. Time = ${SystemClock.elapsedRealtime() - startTime} ms"
                                )
                            }
                        }

                        is Result.Failure -> Result.Failure(tracksResult.exception)
                    }
                }
            }

            // On failure the cache is left untouched. On success the entry is replaced with the
            // combined old-plus-new list.
            if (tracksResult is Result.Failure) {
                return@withContext tracksResult
            } else if (tracksResult is Result.Data) {
                tracksCache.put(
                    category,
                    tracksResult.data
                )
            }
        }

        // Both the cache-hit path and the freshly generated path end by reading the cache, so both
        // go through the same query filter.
        Result.Data(
            tracksCache.getIfFresh(category)
                .orEmpty()
                .filter { track -> track.title.containsText(query) }
        )
    }

    /**
     * Polls the status endpoint every 500 ms until each originally requested task reports DONE,
     * with no attempt limit. The first Failure from the status mapper ends polling immediately.
     * The caller must pass Result.Data, because the argument is cast without checking.
     */
    private suspend fun waitForTracksGenerated(result: Result<List<GenerateTrackTask>>): Result<List<GenerateTrackTask>> {
        var loadResult: Result<List<GenerateTrackTask>>

        if (allTasksDone((result as Result.Data).data)) {
            return Result.Data(result.data)
        } else {
            var tasks = result.data
            val taskIds = tasks.map { task -> task.id }
            // This set is used only for the in-progress and done counts in the log line, which
            // match raw taskId values against the requested ids.
            val hasTaskIds = taskIds.toHashSet()

            do {
                val startTime = SystemClock.elapsedRealtime()
                // The status request carries only the token, so the response can include tasks
                // other than the ones requested here.
                val requestParams = TrackStatusRequestParams(params = BaseParams(mubertPAT))
                loadResult = withContext(Dispatchers.IO) {
                    val res = mubertApiService.mubertApi.getTrackStatus(requestParams)
                    // The counts built here feed only the debug log. The mapped result of
                    // trackStatusMapper is what drives the loop.
                    val responseString = when (res.error) {
                        null -> {
                            val tasks = res.data?.tasks.orEmpty()
                            // Status code 2 means done, 1 means in progress
                            val countDone =
                                tasks.count { it.taskId in hasTaskIds && it.statusCode == 2 }
                            val countInProgress =
                                tasks.count { it.taskId in hasTaskIds && it.statusCode == 1 }

                            if (tasks.isEmpty()) {
                                "List of tasks is empty"
                            } else {
                                "inProgress : " + countInProgress + ", done : " + countDone
                            }
                        }

                        else -> {
                            "Error: ${res.error}"
                        }
                    }
                    Log.d(
                        TAG,
                        StringBuilder("Check tracks status. Time = ")
                            .append(SystemClock.elapsedRealtime() - startTime)
                            .append(" ms; response = [")
                            .append(responseString)
                            .append(']')
                            .toString()
                    )
                    trackStatusMapper.map(res)
                }

                if (loadResult is Result.Failure) {
                    return Result.Failure(loadResult.exception)
                } else if (loadResult is Result.Data) {
                    // Only tasks from the original request are kept. If none of them appear in the
                    // response, the list becomes empty and allTasksDone returns true, ending the
                    // loop.
                    tasks = loadResult.data.filter { task -> task.id in taskIds }
                }

                val allDone = allTasksDone(tasks)
                if (!allDone) {
                    delay(500)
                }
            } while (!allDone)

            loadResult = Result.Data(tasks)
        }
        return loadResult
    }

    /**
     * all() returns true for an empty list, so an empty task list counts as finished.
     */
    private fun allTasksDone(tasks: List<GenerateTrackTask>): Boolean =
        tasks.all { task -> task.status == GenerateStatus.DONE }

    /**
     * Runs call on the IO dispatcher. HttpException is passed to apiExceptionParser with its
     * status code and message. VideoEditorNetworkUnavailableException and ConnectException become
     * ConnectionError, and any other Exception becomes Unknown.
     */
    private suspend fun <T> makeSafeApiCall(call: suspend () -> Result<T>): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                call()
            } catch (e: HttpException) {
                Log.e(TAG, "Mubert api error", e)
                Result.Failure(apiExceptionParser.parseApiException(ApiException(e.code(), e.message())))
            } catch (e: VideoEditorNetworkUnavailableException) {
                Log.e(TAG, "Mubert api error", e)
                Result.Failure(TrackLoadingException.ConnectionError())
            } catch (e: ConnectException) {
                Log.e(TAG, "Mubert api error", e)
                Result.Failure(TrackLoadingException.ConnectionError())
            } catch (e: Exception) {
                Log.e(TAG, "Mubert api error", e)
                Result.Failure(TrackLoadingException.Unknown())
            }
        }

    override suspend fun loadCategories(
        category: TrackCategory?,
        order: SortOrder,
        query: String
    ): Result<List<TrackCategory>> = withContext(Dispatchers.IO) {
        // A failed fetch leaves categoriesTree uninitialized, so the next call tries again,
        // including a new token request.
        if (!::categoriesTree.isInitialized) {
            val categoriesResult = makeSafeApiCall {
                // The token request must finish before the params below are built, because it is
                // what assigns mubertPAT.
                getMubertPAT()
                val data = GetPlayMusicRequestParams(params = BaseParams(mubertPAT = mubertPAT))
                val startTime = SystemClock.elapsedRealtime()
                val res = mubertApiService.mubertApi.getPlayMusic(data)
                Log.d(
                    TAG,
                    StringBuilder("Categories loaded. Time = ")
                        .append(SystemClock.elapsedRealtime() - startTime).append(" ms").toString()
                )

                getPlayMusicMapper.map(res)
            }

            categoriesTree = when (categoriesResult) {
                is Result.Failure -> return@withContext Result.Failure(categoriesResult.exception)
                is Result.Data -> categoriesResult.data
            }
        }

        // A null category returns the grandchildren of the root, that is, the second tree level.
        // Otherwise the matching node's children are returned, and an unknown node gives an empty
        // list.
        Result.Data(
            if (category == null) {
                categoriesTree.root.children.flatMap { it.children }
            } else {
                categoriesTree.findNode(categoriesTree.root, category)?.children ?: emptyList()
            }
                .map { it.data }.filter { it.title.containsText(query) }
        )
    }

    override fun release() {
        // Nothing to release
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Reuses a per-install id kept in the "mubert_settings" preferences. On first use it creates
     * one from a random UUID with the dashes removed (32 hex characters) and stores it. The id is
     * then exchanged, together with the configured licence and token, for a PAT.
     */
    private suspend fun getMubertPAT() {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val mubertId = if (prefs.contains(KEY_MUBERT_ID)) {
            prefs.getPreference(KEY_MUBERT_ID, "")
        } else {
            UUID.randomUUID().toString().replace("-", "").also {
                prefs.putPreference(KEY_MUBERT_ID, it)
            }
        }
        val data = GetPATRequest.GetPatRequestParams(
            params = GetPATRequest.RequestPATParams(
                customId = mubertId,
                license = mubertApiConfig.mubertLicence,
                token = mubertApiConfig.mubertToken
            )
        )
        val patResponse = mubertApiService.mubertApi.getServiceAccess(data)
        // A response without a pat does not fail here. It stores an empty token, which later
        // requests then send as is.
        mubertPAT = patResponse.data?.pat ?: ""
    }

    companion object {

        private const val TAG = "MubertTrackLoader"
        private const val PREFS_NAME = "mubert_settings"
        private const val KEY_MUBERT_ID = "KEY_MUBERT_ID"
        private const val DEFAULT_OFFSET = 0
        /**
         * 10 minutes, which is 600000 ms, used as the expiry for tracksCache entries.
         */
        private val CACHE_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}
