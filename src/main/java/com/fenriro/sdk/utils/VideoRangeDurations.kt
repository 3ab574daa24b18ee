package com.fenriro.sdk.utils

import com.fenriro.sdk.ve.domain.VideoRecordRange

/** Each clip's trimmed length in milliseconds, in order. */
fun List<VideoRecordRange>.durations(): List<Long> = map { it.trimmedDurationMs }

/** The clips' trimmed lengths together, in milliseconds. */
fun List<VideoRecordRange>.totalDurationMs(): Long = sumOf { it.trimmedDurationMs }

/** Bytes of 16-bit PCM audio for [durationNs] nanoseconds at [sampleRate] with [channels] channels. */
fun pcmBufferSize(durationNs: Long, channels: Int, sampleRate: Int): Long =
    durationNs * sampleRate / 1_000_000_000L * channels * 2
