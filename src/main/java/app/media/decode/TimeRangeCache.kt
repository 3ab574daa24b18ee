/*
 * Finds and caches, per URI, the range from first to last sample time of an extractor's track; the
 * lock serialises lookups.
 */
package app.media.decode

import android.media.MediaFormat
import android.net.Uri
import com.fenriro.sdk.ve.media.FFmpegMediaExtractor
import kotlin.math.max

object TimeRangeCache {
    private val rangesByUri = mutableMapOf<Uri, LongRange>()
    private val keyframesByUri = mutableMapOf<Uri, List<Long>>()

    @Synchronized
    fun getTimeRange(uri: Uri, extractor: FFmpegMediaExtractor): LongRange =
        rangesByUri.getOrPut(uri) {

            extractor.nativeSeekTo(extractor.handle,Long.MIN_VALUE)
            val start = extractor.currentSampleTime
            val duration = extractor.trackFormat.getLong(MediaFormat.KEY_DURATION)
            extractor.nativeSeekTo(extractor.handle,duration)
            var end = extractor.currentSampleTime

            // The seek may not land on the last sample, so advancing to the end and keeping the
            // maximum finds the latest time; the extractor is left at its end.
            while (extractor.advance()) {
                end = max(end, extractor.currentSampleTime)
            }

            start..end
        }
}
