/*
 * Builds the list of audio tracks shown by the browser from two places, the app's own audio
 * directory and the device's media store, and keeps the merged result in memory until something
 * marks it stale. loadTracks reloads both sources only when reloadRequired is set, merges them
 * with duplicates removed, and then filters by the query. requestUpdates registers a content
 * observer on the media store and a file observer on the audio directory. Both observers set
 * reloadRequired when the caller's callback returns true. stopUpdates tears both observers down
 * again.
 */
package com.fenriro.sdk.garnerex.local

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.FileObserver
import android.provider.MediaStore
import android.util.Log
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.SortOrder
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import unnamed.AnalyticsInitializer
import unnamed.AppLogHolder
import unnamed.AudioDirObserverApi29
import unnamed.AudioDirObserverLegacy
import unnamed.DispatcherProvider
import unnamed.DurationExtractor
import unnamed.TextMatcher
import unnamed.TrackLoader
import unnamed.TrackResult

/**
 * Holds mutable cache state that loadTracks and both observers read and write, with no
 * synchronization in the code shown.
 */
internal class DeviceTrackLoader(
    private val context: Context,
    private val storage: AnalyticsInitializer,
    private val durationExtractor: DurationExtractor
) : TrackLoader {

    companion object {

        private val audioContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        /**
         * Sorts by DATE_ADDED followed by the string form of order. SortOrder.NONE returns null,
         * which leaves ordering to the content provider.
         */
        private fun buildSortOrder(order: SortOrder): String? =
            if (order != SortOrder.NONE) {
                MediaStore.Audio.Media.DATE_ADDED + " " + order.toString()
            } else {
                null
            }

    }

    /**
     * The three projections are tried from widest to narrowest by loadTracksFromDevice, so a
     * failed query can be retried with fewer columns.
     */
    private val fullProjection = arrayOf(
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.AUTHOR
    )

    private val normalProjection = arrayOf(
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.ALBUM
    )

    private val shortProjection = arrayOf(
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_ADDED
    )

    /**
     * The first load always happens because reloadRequired starts as true. deviceTracks and
     * audioDirTracks are the raw results of the last reload, and cachedTracks is their merged,
     * de-duplicated form.
     */
    private var deviceTracks: List<DurationTrackData> = emptyList()
    private var audioDirTracks: List<DurationTrackData> = emptyList()
    private var cachedTracks: List<DurationTrackData> = emptyList()
    @Volatile
    private var reloadRequired: Boolean = true

    /**
     * These stay null until requestUpdates runs and return to null after stopUpdates.
     */
    private var fileObserver: FileObserver? = null
    private var contentObserver: ContentChangeObserver? = null

    /**
     * Unregisters the content observer and stops the file observer. Calling this when nothing was
     * registered does nothing.
     */
    override fun stopUpdates() {
        contentObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
        }

        contentObserver = null
        fileObserver?.stopWatching()
        fileObserver = null
    }

    /**
     * The callback is asked on every change from either source. Only a true return marks the cache
     * stale, so the caller decides whether a change matters.
     */
    override fun requestUpdates(callback: () -> Boolean) {
        val observer = ContentChangeObserver(callback, this)
        context.contentResolver.registerContentObserver(audioContentUri, true, observer)

        // Ignores the event type and path that the file observer passes in. Any event is treated
        // the same way.
        val handleChange = { _: Int, _: String? ->
            val markReload = callback()
            if (markReload) {
                reloadRequired = true
            }
        }
        // Watches the same directory that loadTracksFromAudioDir walks, so files added there
        // trigger a reload.
        val audioDir = storage.rootDir(null).audioDir()
        // From API 29 (Q) the observer is built from the File itself. Older versions use the
        // constructor that takes a path string.
        val dirObserver: FileObserver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AudioDirObserverApi29(
                audioDir,
                handleChange
            )
        } else {
            @Suppress("DEPRECATION")
            AudioDirObserverLegacy(
                audioDir.absolutePath,
                handleChange
            )
        }
        dirObserver.startWatching()
        contentObserver = observer
        fileObserver = dirObserver
    }

    /**
     * Only query is applied on every call, and it filters the cached list. sortOrder affects the
     * result only when a reload actually runs. Category and index are not used.
     */
    override suspend fun loadTracks(
        category: TrackCategory,
        sortOrder: SortOrder,
        query: String,
        index: Int
    ): TrackResult<List<DurationTrackData>> =
        runCatching {
            // If either load throws, reloadRequired is set back to true, so the next call retries
            // the whole reload.
            if (reloadRequired) {
                reloadRequired = false
                audioDirTracks = withContext(DispatcherProvider.io) {
                    loadTracksFromAudioDir()
                }
                deviceTracks = withContext(DispatcherProvider.io) {
                    loadTracksFromDevice(sortOrder)
                }
                // Audio-directory tracks come first, so when both sources hold an equal uri, the
                // directory entry is kept. For example, 3 directory tracks and 10 device tracks
                // with 1 shared uri give 12 tracks.
                cachedTracks = (audioDirTracks + deviceTracks).distinctBy { it.uri }
            }
            TrackResult.Success(cachedTracks.filter { TextMatcher.matches(it.displayName, query) })
        }.onFailure {
            reloadRequired = true
            if (it is CancellationException) throw it
            Log.w("LocalGarneRexDevice", "Cannot load tracks", it)
            AppLogHolder.logger?.w("LocalGarneRexDevice", "Cannot load tracks")
        }.getOrDefault(
            TrackResult.Failure(TrackLoadingException.Unknown(0))
        )

    override fun hasCategories(): Boolean = false

    /**
     * Callers are expected to check hasCategories, which is always false, before calling this.
     */
    override suspend fun loadCategory(category: TrackCategory, query: String): Nothing =
        throw UnsupportedOperationException("${DeviceTrackLoader::class.java.name} has no categories")

    /** Create tracks from local storage */
    private fun loadTracksFromAudioDir(): List<DurationTrackData> =
        storage.rootDir(null).audioDir()
            .walk(FileWalkDirection.TOP_DOWN)
            .filter { file ->
                SupportedMediaResourceType.fromFileName(file.name) == SupportedMediaResourceType.AUDIO
            }
            .mapNotNull { file -> file.toAudioFileTrack() }
            .toList()

    /**
     * Returns null when the duration extractor throws IllegalArgumentException or IOException, and
     * mapNotNull then drops the file. Any other exception propagates to loadTracks. A fresh UUID
     * is made on every reload.
     */
    private fun File.toAudioFileTrack(): DurationTrackData? =
        try {
            DurationTrackData(
                id = UUID.randomUUID(),
                displayName = nameWithoutExtension,
                uri = Uri.fromFile(this),
                durationMs = durationExtractor.extract(path),
                source = TrackSource.LOCAL,
                subtitle = null,
                plays = 0,
                likes = 0
            )
        } catch (error: IllegalArgumentException) {
            Log.w("LocalGarneRexDevice", "Cannot extract duration", error)
            AppLogHolder.logger?.w("LocalGarneRexDevice", "Cannot extract duration")
            null
        } catch (error: IOException) {
            Log.w("LocalGarneRexDevice", "Cannot extract duration", error)
            AppLogHolder.logger?.w("LocalGarneRexDevice", "Cannot extract duration")
            null
        }

    /** Create tracks from system resources */
    private fun loadTracksFromDevice(sortOrder: SortOrder): List<DurationTrackData> {
        val resolver = context.contentResolver
        // Only rows flagged IS_MUSIC != 0 are queried. If the full projection throws, the normal
        // projection is tried, then the short one. An exception from the short query reaches
        // loadTracks and becomes a Failure.
        val cursor = runCatching {
            resolver.query(
                /* uri = */ audioContentUri,
                /* projection = */ fullProjection,
                /* selection = */
                MediaStore.Audio.Media.IS_MUSIC
                    + " != 0",
                /* selectionArgs = */ null,
                /* sortOrder = */ buildSortOrder(sortOrder)
            )
        }.getOrElse {
            Log.w(
                "LocalGarneRexDevice",
                "Cannot obtain tracks with MAX projection: fallback to NORMAL"
            )
            AppLogHolder.logger?.w(
                "LocalGarneRexDevice",
                "Cannot obtain tracks with MAX projection: fallback to NORMAL"
            )
            runCatching {
                resolver.query(audioContentUri, normalProjection,
                    MediaStore.Audio.Media.IS_MUSIC
                        + " != 0",
                    null, buildSortOrder(sortOrder)
                )
            }.getOrElse {
                Log.w(
                    "LocalGarneRexDevice",
                    "Cannot obtain tracks with NORMAL projection: fallback to SHORT"
                )
                AppLogHolder.logger?.w(
                    "LocalGarneRexDevice",
                    "Cannot obtain tracks with NORMAL projection: fallback to SHORT"
                )
                resolver.query(audioContentUri, shortProjection,
                    MediaStore.Audio.Media.IS_MUSIC
                        + " != 0",
                    null, buildSortOrder(sortOrder)
                )
            }
        }

        // A null cursor from the resolver gives an empty list rather than an error.
        return if (cursor != null) {
            // Cursor does not implement the Sequence interface, so its rows are walked with a generator
            cursor.use {
                generateSequence { if (cursor.moveToNext()) cursor else null }
                    .map { it.toTrack() }
                    .toList()
            }
        } else {
            emptyList()
        }
    }

    private fun Cursor.toTrack() = DurationTrackData(
        id = UUID.randomUUID(),
        displayName = getString(getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)),
        uri = Uri.fromFile(File(getString(getColumnIndex(MediaStore.Audio.Media.DATA)))),
        durationMs = getLong(getColumnIndex(MediaStore.Audio.Media.DURATION)),
        source = TrackSource.LOCAL,
        subtitle = runCatching {
            var subtitle: String? = null
            with(MediaStore.Audio.Media.ARTIST) {
                subtitle = getColumnIndex(this).let {
                    if (it >= 0 && !isNull(it)) {
                        getString(it)
                    } else {
                        null
                    }
                }
            }
            // An empty artist string counts the same as a missing one, so the album is tried next.
            if (subtitle.isNullOrEmpty()) {
                with(MediaStore.Audio.Media.ALBUM) {
                    subtitle = getColumnIndex(this).let {
                        if (!isNull(it)) {
                            getString(it)
                        } else {
                            null
                        }
                    }
                }
            }
            if (subtitle.isNullOrEmpty()) {
                with(MediaStore.Audio.Media.AUTHOR) {
                    subtitle = getColumnIndex(this).let {
                        if (!isNull(it)) {
                            getString(it)
                        } else {
                            null
                        }
                    }
                }
            }
            subtitle
        }.onFailure {
            Log.w("LocalGarneRexDevice", "Cannot extract subtitle", null)
            AppLogHolder.logger?.w("LocalGarneRexDevice", "Cannot extract subtitle")
        }.getOrNull() ?: "",
        plays = 0,
        likes = 0
    )

    /**
     * Passing a null Handler makes onChange run on whatever thread delivers the notification, not
     * on the main thread. The observer writes straight to the loader's reloadRequired.
     */
    private class ContentChangeObserver(
        private val callback: () -> Boolean,
        private val loader: DeviceTrackLoader
    ) : ContentObserver(null) {

        // Returning true means changes this app makes to the media store also reach the callback.
        override fun deliverSelfNotifications(): Boolean = true

        // Follows the same rule as the file observer's handler: the cache is marked stale only
        // when the callback returns true.
        override fun onChange(selfChange: Boolean) {
            val markReload = callback()
            if (markReload) {
                loader.reloadRequired = true
            }
        }
    }
}
