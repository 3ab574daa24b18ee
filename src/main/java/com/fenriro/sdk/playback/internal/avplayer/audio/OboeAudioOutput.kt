/*
 * Implements AudioOutput on a native stream created for 16-bit stereo at 48000 Hz. A one-permit
 * semaphore serialises every native call made after creation. getPosition fills a shared
 * AudioTimestampInfo, and isBufferNotFull reads the counters from the last such query without
 * taking the lock.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import android.media.AudioFormat
import app.playback.timeline.audio.AudioOutput
import java.nio.ByteBuffer
import java.util.concurrent.Semaphore

internal class OboeAudioOutput : AudioOutput {

    private val handle = nativeCreate(AudioFormat.ENCODING_PCM_16BIT, 48000, 2)
    // 16-bit samples, two channels
    private val bytesPerFrame = 4
    /**
     * With bufferSize 0, isBufferNotFull returns true until the first position query.
     */
    private val timestamp = AudioTimestampInfo(0, -1, 0, 0)
    /**
     * Updated before the lock is taken, and read by flush under the lock.
     */
    private var playing = false
    private val lock = Semaphore(1)

    external fun nativeCreate(format: Int, sampleRate: Int, channelCount: Int): Long
    external fun nativeWrite(handle: Long, buffer: ByteBuffer, offset: Int, size: Int): Int
    external fun nativeFlush(handle: Long)
    external fun nativePause(handle: Long)
    external fun nativePlay(handle: Long)
    external fun nativeRelease(handle: Long)
    external fun nativeGetPlaybackPosition(handle: Long, info: AudioTimestampInfo)

    companion object {
        init {
            System.loadLibrary("native-playback-sdk")
        }
    }

    override fun getPosition(): Long {
        return lock.withPermit {
            nativeGetPlaybackPosition(handle, timestamp)
            // Subtracting latency can give a negative value early on, which AudioSink treats as no
            // position.
            timestamp.framesRead - timestamp.latencyFrames
        }
    }

    override fun flush() {
        lock.withPermit {
            // The stream is paused around the flush only while playing, and is resumed afterwards.
            if (playing) nativePause(handle)
            nativeFlush(handle)
            if (playing) nativePlay(handle)
        }
    }

    override fun setPlaying(shouldPlay: Boolean) {
        if (playing == shouldPlay) return

        playing = shouldPlay
        lock.withPermit {
            if (shouldPlay) nativePlay(handle) else nativePause(handle)
        }
    }

    /**
     * A bufferSize of 0 is treated as not full.
     */
    override fun isBufferNotFull() = timestamp.bufferSize == 0 || timestamp.framesAvailable < timestamp.bufferSize

    override fun release() {
        lock.withPermit { nativeRelease(handle) }
    }

    override fun write(data: ByteBuffer) {
        lock.withPermit {
            // Offsets and sizes are in frames. For example, position 8 with 400 remaining bytes
            // gives offset 2 and 100 frames. Written frames times 4 advance the position, and a
            // trailing partial frame is left unwritten.
            val offset = data.position() / bytesPerFrame
            val frames = data.remaining() / bytesPerFrame
            val written = nativeWrite(handle, data, offset, frames)
            data.position(data.position() + written * bytesPerFrame)
        }
    }

}

/**
 * The permit is released in finally, even when action throws.
 */
private inline fun <T> Semaphore.withPermit(action: () -> T): T {
    acquire()
    try {
        return action()
    } finally {
        release()
    }
}
