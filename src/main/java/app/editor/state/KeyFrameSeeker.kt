package app.editor.state

import com.fenriro.sdk.ve.media.FFmpegMediaExtractor

internal class KeyFrameSeeker(
    private val extractor: FFmpegMediaExtractor
) {

    /**
     * Returns timeUs when b() is already at or past it. Otherwise it returns the largest b() not
     * above timeUs, or Long.MIN_VALUE if none.
     */
    fun seekPrevious(timeUs: Long): Long {
        extractor.nativeSeekTo(extractor.a_4, timeUs)
        if (extractor.b() >= timeUs) return timeUs
        var result = Long.MIN_VALUE
        do {
            extractor.b().takeIf { it <= timeUs }?.also {
                result = maxOf(it, result)
            }
        } while (
            extractor.a()
        )

        return result
    }

    fun seekNext(timeUs: Long): Long {
        extractor.nativeSeekTo(extractor.a_4, timeUs)

        // With Long.MIN_VALUE this early return is skipped and the scan runs.
        if (extractor.b() >= timeUs && timeUs != Long.MIN_VALUE) {
            return extractor.b()
        }

        var result = Long.MAX_VALUE
        var lastSampleTime: Long
        // Keeps the smallest b() at or above timeUs. The scan stops at the first I-frame or when
        // a() returns false.
        do {
            lastSampleTime = extractor.b()
            lastSampleTime.takeIf { it >= timeUs }?.also {
                result = minOf(it, result)
            }
            if (!extractor.a()) break
        } while (!extractor.isCurrentSampleIFrame(extractor.a_4))

        return when {
            result != Long.MAX_VALUE -> result
            // -1 means the extractor has no current sample
            extractor.b() != -1L -> {
                extractor.b()
            }
            else -> lastSampleTime
        }
    }
}
