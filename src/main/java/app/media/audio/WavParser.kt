/*
 * Reads a WAV stream's header. It checks the 12-byte RIFF preamble, then walks the chunks until it
 * meets the fmt chunk and builds a WavHeader from that chunk. Each failure path returns null. On
 * success the stream is left just past the first 16 bytes of the fmt chunk body.
 */
package app.media.audio

import java.io.InputStream

internal object WavParser {

    /**
     * @param stream
     * @return parsed wave header
     */
    fun parseHeader(stream: InputStream): WavHeader? {
        val intBuffer = ByteArray(4 * 1024)
        val expectedSize = 12

        // Preamble layout: chunk ID at offset 0, total size at offset 4 (never checked), form type
        // at offset 8.
        val len = stream.read(intBuffer, 0, expectedSize)
        if (len != expectedSize) {
            return null
        }

        val RIFF_HEADER: Int = 0x46464952

        // Check for "RIFF"
        if (readInt32(intBuffer, 0) != RIFF_HEADER) {
            return null
        }
        val WAVE_HEADER = 0x45564157

        // Check for "WAVE"
        if ( readInt32(intBuffer, 8) != WAVE_HEADER) {
            return null
        }

        var chunkId: Int
        // Each chunk header is 8 bytes: a four-byte ID followed by a little-endian length. The
        // loop ends, returning null, when a full header cannot be read.
        while (stream.read(intBuffer, 0, 8) == 8) {
            chunkId = readInt32( intBuffer, 0)
            val FMT_HEADER = 0x20746d66
            if (chunkId == FMT_HEADER) {
                if (stream.read(intBuffer, 0, 16) != 16) {
                    return null
                }

                val formatId = readInt16(intBuffer, 0)

                // These are offsets within the fmt body; bytes 8 to 13 are skipped.
                return WavHeader(
                    audioFormat = formatId,
                    channelsCount = readInt16(intBuffer, 0 + 2),
                    sampleRate = readInt32(intBuffer, 0 + 4),
                    bitsPerSample = readInt16(intBuffer, 0 + 14)
                )
            }

            // Reaching the "data" chunk means there was no fmt chunk before it
            val DATA_HEADER = 0x61746164
            if (chunkId == DATA_HEADER) {
                return null
            }

            val dataChunkLen = readInt32(intBuffer, 0+4)

            // Chunks are padded to an even size
            val padding = if ((dataChunkLen % 2) == 1) 1 else 0
            // For example, a 17-byte chunk gives padding 1, so 18 bytes are skipped to reach the
            // next header.
            val chunkEnd = dataChunkLen + padding

            stream.skip(chunkEnd.toLong())
        }

        return null
    }

    /**
     * Reads little-endian, so the byte at offset+3 is the most significant. The masked bytes
     * occupy separate bit ranges, so adding them equals OR-ing them; the bytes 10 00 00 00 give
     * 16.
     */
    private fun readInt32(content: ByteArray, offset: Int): Int {
        return (
                ((0xFF and content[3 + offset].toInt()) shl 24)
                        + (0xFF and content[2 + offset].toInt() shl 16)
                        + (0xFF and content[1 + offset].toInt() shl 8)
                        + (0xFF and content[offset].toInt()))
    }

    private fun readInt16(content: ByteArray, offset: Int): Short {
        return ((0xFF and content[1 + offset].toInt() shl 8)
                + (0xFF and content[offset].toInt())).toShort()
    }
}
