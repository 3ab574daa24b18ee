package com.fenriro.sdk.ve.trim

import android.content.Context
import android.util.Size
import app.media.audio.DurationProbe
import app.media.decode.DecoderFactory
import com.fenriro.sdk.ve.domain.VideoRecordRange
import java.io.File

/**
 * One run of the trimmer's re-encoding (VideoTrimmerViewModel.TrimmerThread): what it decodes and
 * measures with, and whether it was cancelled.
 */
class TrimTask(
    val context: Context,
    val decoderFactory: DecoderFactory,
    val durationExtractor: DurationProbe
) {
    /** Set when the trimmer's thread is interrupted; the work stops before its next clip or frame batch. */
    @Volatile
    var isCancelled = false

    /** The clips written into [outputFile] at [size], with or without their sound. */
    data class Request(
        val ranges: List<VideoRecordRange>,
        val outputFile: File,
        val withoutAudio: Boolean,
        val size: Size,
        val isOptimized: Boolean
    )
}
