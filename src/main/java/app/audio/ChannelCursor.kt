package app.audio

import kotlin.math.roundToInt

/**
 * Reads one channel of a page of interleaved 16-bit PCM samples (PCMAudioData's cache pages), at
 * fractional frame positions: the value between two frames is interpolated linearly.
 */
class ChannelCursor(
    val samples: ShortArray,
    val channel: Int,
    val channelStride: Int,
    /** The page's frame times, shared by the cursors of all its channels. */
    val frameTimes: FloatArray
) {
    private val frameCount = if (channelStride > 0) samples.size / channelStride else 0
    /** The frame read last. */
    var position = 0
        private set

    /** Back to the page's first frame (the page's samples were refilled). */
    fun reset() {
        position = 0
    }

    /** The channel's sample at [frameIndex]; frames outside the page read as the nearest edge. */
    fun getValue(frameIndex: Float): Short {
        if (frameCount == 0) return 0
        val index = frameIndex.toInt().coerceIn(0, frameCount - 1)
        val next = (index + 1).coerceAtMost(frameCount - 1)
        val fraction = (frameIndex - index).coerceIn(0f, 1f)
        position = index
        val first = samples[index * channelStride + channel]
        val second = samples[next * channelStride + channel]
        return (first + (second - first) * fraction).roundToInt().toShort()
    }
}
