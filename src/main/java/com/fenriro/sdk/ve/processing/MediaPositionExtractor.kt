/*
 * Answers sync-point queries for a media URI: the previous or next sync position around a time in
 * microseconds, through a KeyFrameSeeker that wraps a lazily created FFmpegMediaExtractor. For
 * local URIs the answers are kept in the process-wide TimestampCache, so repeated queries skip the
 * extractor. close frees the native extractor only if one was ever created.
 */
package com.fenriro.sdk.ve.processing

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import com.fenriro.sdk.ve.media.FFmpegMediaExtractor
import app.editor.state.CacheKey
import app.editor.state.KeyFrameSeeker
import app.editor.state.TimestampCache
import java.io.Closeable
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class MediaPositionExtractor(context: Context, uri: Uri, isForVideo: Boolean) :
    Closeable {
    private val uri: Uri
    private val isVideo: Boolean
    private val extractorDelegate: Lazy<KeyFrameSeeker>
    private val isLocal: Boolean

    private val extractor: KeyFrameSeeker
        get() = extractorDelegate.value

    init {
        this.uri = uri
        this.isVideo = isForVideo
        // Nothing is opened until the first query. A null from create surfaces as an IOException
        // from that first query. NONE mode leaves the initialisation unsynchronised, so concurrent
        // first calls from several threads are not guarded.
        extractorDelegate = lazy(LazyThreadSafetyMode.NONE) {
            val extractor: FFmpegMediaExtractor =
                FFmpegMediaExtractor.create(context, uri, isForVideo)
                    ?: throw IOException("Failed to instantiate extractor")
            KeyFrameSeeker(extractor)
        }
        // Content URIs and files inside the app's files directory count as local
        isLocal = URLUtil.isContentUrl(uri.toString()) || (uri.getPath() != null
            && uri.getPath()!!.startsWith(context.getFilesDir().getPath()))
    }

    // Results are cached only for local files
    fun getSyncTimeBefore(positionUs: Long): Long =
        if (isLocal) {
            // The boolean is false here and true in getSyncTimeAfter, so the before and after
            // answers for the same position get separate cache entries.
            val key = CacheKey(uri, isVideo, false, positionUs)
            val cache = TimestampCache.cache
            // On a miss the seek result is stored. Because the cache is a single shared object,
            // another instance on the same URI and track type reuses the stored result.
            cache[key] ?: (extractor.seekPrevious(positionUs))
                .also { cache.put(key, it) }
        } else {
            extractor.seekPrevious(positionUs)
        }


    fun getSyncTimeAfter(positionUs: Long): Long =
        if (isLocal) {
            val key = CacheKey(uri, isVideo, true, positionUs)
            val cache = TimestampCache.cache
            cache[key] ?: extractor.seekNext(positionUs)
                .also { cache.put(key, it) }
        } else {
            extractor.seekNext(positionUs)
        }

    override fun close() {
        // Skips the release when no query ever ran, because reading extractor would otherwise
        // create a native extractor only to free it.
        if (extractorDelegate.isInitialized()) {
            val mediaExtractor: FFmpegMediaExtractor = extractor.extractor
            mediaExtractor.nativeRelease(mediaExtractor.handle)
        }
    }
}
