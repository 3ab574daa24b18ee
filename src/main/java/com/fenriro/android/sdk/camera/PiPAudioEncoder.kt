/*
 * Mixes audio frames from several sources into a single byte stream written to a file. Frames come
 * in through onAudioFrame, tagged by source uuid. The mixer combines them, and its callback
 * appends each mixed frame after a reserved header area, unless muted is set.
 */
package com.fenriro.android.sdk.camera

import android.os.ParcelUuid
import app.audio.encode.AudioSource2
import app.audio.encode.SourceDataSink
import app.media.audio.AudioFrame
import app.media.audio.AudioMixer
import java.io.RandomAccessFile
import java.nio.Buffer

class PiPAudioEncoder(fileName: String, params: List<AudioSource2>) : SourceDataSink {

    private val outputFile = RandomAccessFile(fileName, "rw").apply {
        // Truncates any existing file so that no earlier content remains past the new data.
        setLength(0)
        write(ByteArray(44)) // Write 44 empty bytes for header.
    }

    private val mixer = AudioMixer(
        params.map {
            AudioMixer.Source(it.uuid, volume = 1f)
        }
    ) { frame ->
        if (!muted) {
            (frame.buffer as Buffer).rewind()
            // Rewinding sets the position to zero, so remaining() is the whole frame and the
            // relative get below copies all of it.
            val bytes = ByteArray(frame.buffer.remaining())
            frame.buffer[bytes]
            outputFile.write(bytes)
        }
        // The frame is released whether or not it was written, so muting drops that audio from the
        // file instead of holding the frames back.
        frame.release()
    }

    var muted = false

    /**
     * Little-endian order, lowest byte first. For example, 0x01020304 gives 04 03 02 01.
     */
    private fun intToBytes(i: Int) = byteArrayOf(
        (i and 0xFF).toByte(),
        ((i shr 8) and 0xFF).toByte(),
        ((i shr 16) and 0xFF).toByte(),
        ((i shr 24) and 0xFF).toByte()
    )

    private fun shortToBytes(s: Short) = byteArrayOf(
        (s.toInt() and 0xFF).toByte(),
        (s.toInt().ushr(8) and 0xFF).toByte()
    )

    override fun onAudioFrame(id: ParcelUuid, frame: AudioFrame) {
        mixer.enqueue(id, frame)
    }
}
