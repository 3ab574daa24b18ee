/*
 * Walks an extractor from its start, collecting the sample times of I-frames, and seeks it back to
 * the start afterwards; any failure yields an empty list.
 */
package app.media.decode

import com.fenriro.sdk.ve.media.FFmpegMediaExtractor

object KeyframeScanner {
    /**
     * returns a list of all Iframes
     */
    fun findKeyframes(sourceExtractor: FFmpegMediaExtractor): List<Long> {
        return runCatching {
            // Seeding with 0 keeps 0 in the result even if no I-frame is reported there; the set
            // drops repeated times.
            val iFrames = mutableSetOf<Long>(0)

            sourceExtractor.nativeSeekTo(sourceExtractor.handle,Long.MIN_VALUE)//seek back to start

            while(sourceExtractor.advance()) {
                if (sourceExtractor.isCurrentSampleIFrame(sourceExtractor.handle)) {
                    iFrames += sourceExtractor.currentSampleTime
                }
            }

            sourceExtractor.nativeSeekTo(sourceExtractor.handle,Long.MIN_VALUE)//seek back to start
            iFrames.toList()
        }.getOrElse { emptyList() }
    }
}
