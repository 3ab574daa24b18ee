/*
 * Finds sample times around a target using an FFmpegMediaExtractor. Both methods native-seek first
 * and then walk samples by advancing the shared extractor, so they leave its position moved.
 */
package app.editor.state

import com.fenriro.sdk.ve.media.FFmpegMediaExtractor

internal class KeyFrameSeeker(
    val extractor: FFmpegMediaExtractor
) {

    /**
     * If the sample after the seek is at or past timeUs, timeUs itself is returned. Otherwise
     * every remaining sample to the end is scanned for the largest time not above timeUs, and
     * Long.MIN_VALUE is returned if none qualifies.
     */
    fun seekPrevious(timeUs: Long): Long {
        extractor.nativeSeekTo(extractor.handle, timeUs)
        if (extractor.currentSampleTime >= timeUs) return timeUs
        var result = Long.MIN_VALUE
        do {
            extractor.currentSampleTime.takeIf { it <= timeUs }?.also {
                result = maxOf(it, result)
            }
        } while (
            extractor.advance()
        )

        return result
    }

    fun seekNext(timeUs: Long): Long {
        extractor.nativeSeekTo(extractor.handle, timeUs)

        // Long.MIN_VALUE skips this shortcut and always scans.
        if (extractor.currentSampleTime >= timeUs && timeUs != Long.MIN_VALUE) {
            return extractor.currentSampleTime
        }

        var result = Long.MAX_VALUE
        var lastSampleTime: Long
        // Scans up to the next I-frame or the end. For example, with timeUs 5000 and samples 4000,
        // 4500 and then an I-frame at 6000, nothing qualifies in the loop, so the current 6000 is
        // returned.
        do {
            lastSampleTime = extractor.currentSampleTime
            lastSampleTime.takeIf { it >= timeUs }?.also {
                result = minOf(it, result)
            }
            if (!extractor.advance()) break
        } while (!extractor.isCurrentSampleIFrame(extractor.handle))

        return when {
            result != Long.MAX_VALUE -> result
            // -1 means the extractor has no current sample
            extractor.currentSampleTime != -1L -> {
                extractor.currentSampleTime
            }
            else -> lastSampleTime
        }
    }
}
