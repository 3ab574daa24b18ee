/*
 * Format fields that WavParser takes from a WAV file's fmt chunk.
 */
package app.media.audio

internal data class WavHeader(
    val audioFormat: Short,
    val channelsCount: Short,
    val sampleRate: Int,
    val bitsPerSample: Short
)
