/*
 * Reads the duration of the first video or audio track of a media source with the platform
 * MediaExtractor and returns it in milliseconds. Content URIs are looked up in, and stored into,
 * the shared DurationCache keyed by URI and track kind; other URIs and file paths are probed on
 * every call. Each probe opens an extractor, picks the track, reads its duration or scans its
 * samples, and releases the extractor.
 */
package app.media.audio

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.webkit.URLUtil
import java.io.IOException
import java.util.concurrent.TimeUnit

class DurationProbe(private val isVideo: Boolean = true) {
    @Throws(IllegalArgumentException::class, IOException::class)
    fun getDurationMillis(context: Context, uri: Uri, headerFields: Map<String, String>? = null): Long {
        val durationUs = if (!URLUtil.isContentUrl(uri.toString())) {
            getExtractorWithDurationUs(context, uri, headerFields)
        } else {
            val key = CacheKey(uri, isVideo)
            // A cache miss probes and stores the microsecond value, so later calls for the same
            // URI and track kind skip the extractor.
            DurationCache.durationCache.get(key) ?: run {
                val durationUs = getExtractorWithDurationUs(context, uri, headerFields)
                DurationCache.durationCache.put(key, durationUs)
                durationUs
            }
        }
        // Values are microseconds and the conversion truncates, e.g. 1999999 µs gives 1999 ms.
        return TimeUnit.MICROSECONDS.toMillis(durationUs)
    }

    @Throws(IllegalArgumentException::class, IOException::class)
    fun getDurationMillis(path: String): Long {
        return TimeUnit.MICROSECONDS.toMillis(getExtractorWithDurationUs(path))
    }

    private fun getExtractorWithDurationUs(context: Context, uri: Uri, headerFields: Map<String, String>? = null): Long {
        val mediaExtractor = MediaExtractor()
        try {
            mediaExtractor.setDataSource(context, uri, headerFields)
            return probeDurationUs(mediaExtractor)
        } catch (e: Exception) {
            mediaExtractor.release()
            throw e
        }
    }

    private fun getExtractorWithDurationUs(path: String): Long {
        val mediaExtractor = MediaExtractor()
        try {
            mediaExtractor.setDataSource(path)
            return probeDurationUs(mediaExtractor)
        } catch (e: Exception) {
            mediaExtractor.release()
            throw e
        }
    }

    @Throws(IllegalArgumentException::class, IOException::class)
    private fun probeDurationUs(extractor: MediaExtractor): Long {
        // The track kind is chosen by MIME prefix; the first matching track wins, and with no
        // match trackIndex stays -1.
        val mime = if (isVideo) "video/" else "audio/"
        var trackIndex = -1
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            val trackMime = format.getString(MediaFormat.KEY_MIME)
            if (trackMime?.startsWith(mime) == true) {
                trackIndex = i
                break
            }
        }

        extractor.selectTrack(trackIndex)
        val format = extractor.getTrackFormat(trackIndex)
        // Without a duration key, it seeks to the last sync sample and advances to the end,
        // keeping the largest sample time, so the result is the start of the last sample, not its
        // end.
        if (!format.containsKey(MediaFormat.KEY_DURATION)) {
            extractor.seekTo(Long.MAX_VALUE, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            var durationUs: Long = extractor.sampleTime
            while (extractor.advance()) {
                durationUs = kotlin.math.max(durationUs, extractor.sampleTime)
            }
            extractor.release()
            return durationUs
        }
        extractor.release()
        // this is in microseconds
        return format.getLong(MediaFormat.KEY_DURATION)
    }
}
