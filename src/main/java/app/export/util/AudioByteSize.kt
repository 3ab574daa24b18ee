package app.export.util

import kotlin.math.roundToLong

/**
 * Bytes of 16-bit PCM for a duration (the Kotlin form of EditorUtilsKt's helper, which its Kotlin
 * callers import): 1 s at 44,100 Hz stereo gives 176,400; an odd count is trimmed down by one.
 */
fun estimateByteSize(durationNanos: Long, sampleRate: Int, channelCount: Int): Long {
    val round = (durationNanos / 1_000_000_000.0 * sampleRate * channelCount * 2).roundToLong()
    return round - round % 2
}
