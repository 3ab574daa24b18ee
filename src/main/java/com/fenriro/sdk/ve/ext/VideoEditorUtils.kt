/*
 * Builds a VideoRecordRange for a media Uri by probing its duration in milliseconds and clamping
 * the requested cut points to it. It returns null when the probe throws. The object also exposes
 * lazily resolved Koin validators for video and image Uris, and its first use runs a media support
 * check.
 */
package com.fenriro.sdk.ve.ext

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.SupportChecker
import app.media.audio.DurationProbe
import app.media.util.UriValidator
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

internal object VideoEditorUtils : KoinComponent {

    private val mediaInitializer: Lazy<SupportChecker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    val videoDataValidator: Lazy<UriValidator> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get(named("videoDataValidator")) }
    val imageDataValidator: Lazy<UriValidator> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get(named("imageDataValidator")) }

    init {
        // Runs once, when the object is first initialized; the returned value is not used here.
        mediaInitializer.value.isSupported()
    }

    fun createRecordRange(
        uri: Uri,
        context: Context,
        startVideoCutMs: Long = 0L,
        endVideoCutMs: Long? = null,
        rotation: Rotation = Rotation.ROTATION_0,
        isImageSource: Boolean,
        extractMetadata: Boolean
    ): VideoRecordRange? {
        return try {
            val durationMs = DurationProbe().getDurationMillis(context, uri, null)

            // A negative start becomes 0. A null end defaults to the full duration, and an end
            // past the clip is pulled back: an end of 12000 on a 10000 ms clip gives 10000.
            val validatedStartVideoCutMs = startVideoCutMs.coerceAtLeast(0L)
            val validatedEndVideoCutMs =
                (endVideoCutMs ?: durationMs).coerceAtMost(durationMs)
            VideoRecordRange(
                durationMs = durationMs,
                speed = 1.0F,
                sourceUri = uri,
                playFromMs = validatedStartVideoCutMs,
                playToMs = validatedEndVideoCutMs,
                rotation = rotation,
                type = VideoSourceType.GALLERY,
                pipApplied = false,
                containsAudio = true
            )
        } catch (exc: IllegalArgumentException) {
            // Either failure yields null instead of propagating, so callers must handle a missing
            // range.
            Log.w(TAG, "Cannot select track in MediaExtractor: $uri")
            null
        } catch (e: IOException) {
            Log.w(TAG, "Cannot extract duration of file: $uri")
            null
        }
    }

    private const val TAG = "VideoEditorUtils"
}
