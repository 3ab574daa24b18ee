package com.fenriro.sdk.ve.ext

import com.fenriro.sdk.ve.domain.VideoRecordRange

/**
 * Length of the ranges one after another: the sum of each range's kept (trimmed) length.
 */
fun List<VideoRecordRange>.totalDuration(): Long = sumOf { it.trimmedDurationMs }
