/*
 * Loads local audio tracks from two places, merges them and caches the result for later title
 * searches. One source is every file under the draft storage's mask directory whose name marks it
 * as audio, with its duration probed from the file. The other is the music rows of MediaStore's
 * external audio table. The volatile needsReload flag links the parts: loadTracks rebuilds the
 * cache only while it is set, and the observers registered in setCancelCheck set it again after
 * MediaStore or the directory reports a change. release removes those observers.
 */
package com.fenriro.sdk.garnerex.data

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.FileObserver
import android.provider.MediaStore
import android.util.Log
import androidx.core.net.toUri
import app.garnerex.state.LoadResult
import app.garnerex.tracks.TrackRepository
import app.camera.control2.containsText
import app.media.audio.DurationProbe
import app.media.util.DirectoryWatcher
import app.media.util.DraftRepository
import app.media.util.PathWatcher
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.SortOrder
import com.fenriro.sdk.core.data.TrackType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.io.FileWalkDirection

/**
 * Implements TrackRepository for tracks on the device. It has no categories and reports itself as
 * unavailable.
 */
class DeviceTrackLoader(
    private val context: Context,
    private val draftManager: DraftRepository,
    private val audioDurationExtractor: DurationProbe
) : TrackRepository {

    companion object {

        /**
         * The same URI is queried for tracks and watched for changes, so the observer covers
         * exactly the table that feeds deviceTracks.
         */
        private val audioContentUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        /**
         * Used columns from content provider
         **/
        private val projection = arrayOf(
            MediaStore.Audio.Media.DISPLAY_NAME, // track name
            MediaStore.Audio.Media.DATA, // track file path
            MediaStore.Audio.Media.DURATION, // track duration
            MediaStore.Audio.Media.DATE_ADDED, // for sort by it
            MediaStore.Audio.Media.ARTIST // track artist
        )
    }

    /**
     * Kept so release can unregister it. It stays null until setCancelCheck runs.
     */
    private var contentObserver: ContentObserver? = null

    /**
     * Kept so release can stop it. It stays null until setCancelCheck runs.
     */
    private var fileObserver: FileObserver? = null

    /**
     * MediaStore part of the last reload, held until the next reload replaces it.
     */
    private var deviceTracks = listOf<DurationTrackData>()

    /**
     * Directory part of the last reload, held until the next reload replaces it.
     */
    private var audioDirTracks = listOf<DurationTrackData>()

    /**
     * Merged cache that every call filters. Between reloads it is reused as is.
     */
    private var tracks = listOf<DurationTrackData>()

    /**
     * Starts true so the first call loads. Observer callbacks write it, and they may run on other
     * threads than loadTracks.
     */
    @Volatile
    private var needsReload = true

    /**
     * Only query affects the result on every call. sortOrder is used only during a reload, while
     * category, type, offset and limit are ignored. A cached list keeps the order of the reload
     * that built it.
     */
    override suspend fun loadTracks(
        category: TrackCategory?,
        type: TrackType,
        sortOrder: SortOrder,
        query: String,
        offset: Int,
        limit: Int
    ): LoadResult<List<DurationTrackData>> {
        try {
            if (needsReload) {
                // Cleared before both sources load, so a change marked during the load is kept; if
                // either throws, the flag is set again and the next call reloads.
                needsReload = false
                // load audio tracks from the audio directory.
                audioDirTracks = withContext(Dispatchers.IO) {
                    // walk visits the root and every subdirectory. Each kept file gets a fresh
                    // random id, so ids change on every reload.
                    draftManager.createStorage(null).getMaskFile()
                        .walk(FileWalkDirection.TOP_DOWN)
                        .filter { file ->
                            SupportedMediaResourceType.fromFileName(file.name) == SupportedMediaResourceType.AUDIO
                        }.mapNotNull { file ->
                            try {
                                DurationTrackData(
                                    id = UUID.randomUUID(),
                                    title = file.nameWithoutExtension,
                                    uri = file.toUri(),
                                    durationMs = audioDurationExtractor.getDurationMillis(file.path),
                                    source = TrackSource.LOCAL,
                                    subtitle = null
                                )
                            } catch (e: IllegalArgumentException) {
                                // A file whose duration probe throws IllegalArgumentException or
                                // IOException is logged and skipped, so one bad file does not fail
                                // the whole load.
                                Log.w(
                                    "DeviceTrackLoader",
                                    "DurationExtractor exception: ${e.message}"
                                )
                                null
                            } catch (e: IOException) {
                                Log.w(
                                    "DeviceTrackLoader",
                                    "DurationExtractor exception: ${e.message}"
                                )
                                null
                            }
                        }.toList()
                }
                // load audio tracks from device.
                deviceTracks = withContext(Dispatchers.IO) {
                    val contentResolver = context.contentResolver
                    // Only rows with IS_MUSIC not zero are returned. The sort clause is DATE_ADDED
                    // followed by sortOrder's string form, and NONE passes null to keep provider
                    // order.
                    val cursor = contentResolver
                        .query(
                            /* uri = */ audioContentUri,
                            /* projection = */ projection,
                            /* selection = */ "${MediaStore.Audio.Media.IS_MUSIC} != 0",
                            /* selectionArgs = */ null,
                            /* sortOrder = */ if (sortOrder != SortOrder.NONE) "${MediaStore.Audio.Media.DATE_ADDED} $sortOrder" else null
                        )
                    // A null cursor gives an empty device list instead of a failure.
                    if (cursor == null) return@withContext emptyList()
                    cursor.use {
                    // Yields the same cursor object once per row until moveToNext is false. toList
                    // runs inside use, so every row is read before the cursor closes.
                    generateSequence { if (cursor.moveToNext()) cursor else null }
                        .mapNotNull {
                            val pathSource =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                            val trackName =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                            // A null ARTIST column leaves subtitle null rather than reading it as
                            // text.
                            val isArtistNull = cursor.isNull(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                            val artistName = if (isArtistNull) null else cursor.getString(
                                cursor.getColumnIndex(
                                    MediaStore.Audio.Media.ARTIST
                                )
                            )
                            // The URI is built from the DATA file path, the same way directory
                            // files are built. A file present in both sources therefore gives
                            // equal URIs and is kept once.
                            val trackPath = File(pathSource).toUri()
                            val trackDuration =
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                            DurationTrackData(
                                id = UUID.randomUUID(),
                                title = trackName,
                                uri = trackPath,
                                durationMs = trackDuration,
                                source = TrackSource.LOCAL,
                                subtitle = artistName
                            )
                        }
                        .toList()
                    }
                }
                // audio directory tracks come first; duplicates by uri are dropped
                tracks = audioDirTracks.plus(deviceTracks).distinctBy { it.uri }
            }
            // Filters the cache by title with containsText on every call, whether or not a reload
            // happened.
            return LoadResult.Data(tracks.filter { it.title.containsText(query) })
        } catch (throwable: Throwable) {
            // The flag is set before cancellation is rethrown, so a cancelled load also reloads on
            // the next call.
            needsReload = true
            if (throwable is CancellationException) throw throwable
            Log.w("DeviceTrackLoader", throwable)
        }
        // Any other failure is logged and reported as a Failure rather than thrown.
        return LoadResult.Failure(TrackLoadingException.Unknown())
    }

    /**
     * Neither observer reloads anything itself. Each change only sets needsReload, and only when
     * onNewDataAvailable returns true.
     */
    override fun setCancelCheck(onNewDataAvailable: () -> Boolean) {
        // MediaStore observer
        val onChange =
            MediaChangeObserver(
                onNewDataAvailable = onNewDataAvailable,
                loader = this
            )
        context.contentResolver.registerContentObserver(
            audioContentUri,
            true,
            onChange
        )
        // File observer
        val dir = draftManager.createStorage(null).getMaskFile()
        // The event code and path are ignored. Any reported event goes through the same check.
        fun onEvent(event: Int, s: String?) {
            if (onNewDataAvailable()) {
                needsReload = true
            }
        }
        // From Android Q a File-based watcher is used, and before it a path-string one. Both react
        // to CLOSE_WRITE and DELETE, so a file finished writing or a removed file marks a reload.
        val fileObs =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DirectoryWatcher(
                    dir, (FileObserver.CLOSE_WRITE or FileObserver.DELETE),
                    ::onEvent
                )
            } else {
                PathWatcher(
                    FileObserver.CLOSE_WRITE or FileObserver.DELETE,
                    ::onEvent, dir.absolutePath
                )
            }
        fileObs.startWatching()
        contentObserver = onChange
        fileObserver = fileObs
    }

    /**
     * Fields are nulled after cleanup, so a second call finds nothing and does nothing.
     */
    override fun release() {
        contentObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
        contentObserver = null
        fileObserver?.stopWatching()
        fileObserver = null
    }

    override suspend fun loadCategories(
        category: TrackCategory?,
        sortOrder: SortOrder,
        query: String
    ): LoadResult<List<TrackCategory>> {
        // Always throws, because this source offers no categories.
        throw UnsupportedOperationException("${DeviceTrackLoader::class.java.simpleName} has no categories")
    }

    override fun isAvailable(): Boolean {
        // Always false, whatever tracks are present.
        return false
    }

    /**
     * Holds the loader so onChange can set its flag. A null handler means callbacks are not posted
     * to a handler's thread.
     */
    private class MediaChangeObserver(
        private val onNewDataAvailable: () -> Boolean,
        private val loader: DeviceTrackLoader
    ) : ContentObserver(/* handler = */null) {
        override fun onChange(selfChange: Boolean) {
            if (onNewDataAvailable()) {
                loader.needsReload = true
            }
        }

        /**
         * Returning true also delivers changes caused by this observer's own process.
         */
        override fun deliverSelfNotifications(): Boolean {
            return true
        }
    }
}
