/*
 * Plays 48 kHz stereo 16-bit PCM through a streaming AudioTrack. Writes never block, so one write
 * may take fewer bytes than remain. writtenBytes totals what was accepted, and isBufferNotFull
 * compares that with the bytes already played so callers can pace their writes. flush clears both
 * the track and the total, then resumes if it was playing.
 */
package app.playback.timeline.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import java.nio.ByteBuffer

class AudioTrackOutput : AudioOutput {

    @Volatile
    private var playing = false
    private var writtenBytes = 0L
    /**
     * 4 bytes per stereo 16-bit frame times 48,000 frames gives 192,000 bytes per second.
     */
    private val bytesPerSecond = 4L * 48_000

    private val attributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .build()

    private val format = AudioFormat.Builder()
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
        .setSampleRate(48_000)
        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
        .build()
    /**
     * A quarter second of audio, 48,000 bytes, unless the device minimum is larger.
     */
    private val bufferSize = maxOf(
        AudioTrack.getMinBufferSize(48_000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT),
        (bytesPerSecond / 4).toInt()
    )

    private val track = AudioTrack(
        attributes,
        format,
        bufferSize,
        AudioTrack.MODE_STREAM,
        AudioManager.AUDIO_SESSION_ID_GENERATE
    )

    override fun getPosition(): Long = track.playbackHeadPosition.toLong()

    override fun setPlaying(isPlaying: Boolean) {
        if (playing == isPlaying) {
            return
        }

        playing = isPlaying
        if (isPlaying) {
            track.play()
        } else {
            track.pause()
        }
    }

    override fun write(buffer: ByteBuffer) {
        writtenBytes += track.write(buffer, buffer.remaining(), AudioTrack.WRITE_NON_BLOCKING)
    }

    override fun isBufferNotFull(): Boolean {
        // Head position counts frames, so times 4 gives bytes played: 96,000 written minus 12,000
        // frames times 4 leaves 48,000 pending, which is not below the buffer size, so full.
        return writtenBytes - track.playbackHeadPosition.toLong() * (bytesPerSecond / 48_000) < bufferSize
    }

    override fun flush() {
        track.pause()
        track.flush()
        writtenBytes = 0
        if (playing) {
            track.play()
        }
    }

    override fun release() {
        track.release()
    }
}
