/*
 * Runs a thread that takes Commands from queue and writes sample frames to an AudioOutput. Each
 * frame is also copied to an optional FrameSink, and output positions are reported to AudioSync.
 * The thread blocks while paused and the output buffer is full. flush(), called from other
 * threads, discards pending commands and raises flushing to cut the write loop short. It then
 * queues a Flush, and the thread resets output and timestamps when it reaches that command.
 * Cross-thread state is carried by the volatile flags and by lock with stateChanged.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import app.media.audio.AudioFrame
import app.media.audio.SimpleAudioSamplesHolder
import app.playback.FrameSink
import app.playback.timeline.audio.AudioOutput
import playback.sync.AudioSync
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class AudioSink(sync: AudioSync, private val frameSink: FrameSink?, private val onBufferReleased: () -> Unit, val audioOutput: AudioOutput) : Thread("AVPlayerAudioSink") {

    sealed class Command {
        data class Samples(val holder: AudioFrame) : Command()
        data class Flush(val latch: CountDownLatch?) : Command()
        object Stop : Command()
    }

    /**
     * A numerator of -1 means no origin has been set since the last flush; position adds output
     * frames to this value.
     */
    @Volatile
    private var latestTimestamp = Rational(-1L)
    /**
     * The last position sent to AudioSync, so an unchanged position is not reported again.
     */
    private var lastTimestamp = Rational(-1L)

    @Volatile
    var playing = false

    /**
     * Set by flush() on another thread and cleared by the sink thread once the reset is done.
     */
    @Volatile
    private var flushing = false

    val lock = ReentrantLock()
    val stateChanged = lock.newCondition()
    val queue = LinkedBlockingQueue<Command>()
    /**
     * The output runs only when sync reports ready and playback is requested.
     */
    private val syncCallback: (Boolean) -> Unit = { ready ->
        lock.withLock {
            audioOutput.setPlaying(ready && playing)
        }
    }

    /**
     * Latches of superseded Flush commands are released at once, and dropped frames are released.
     * A pending Stop is put back so it is not lost.
     */
    fun flush(latch: CountDownLatch?) {
        with(queue) {
            val commands = arrayListOf<Command>()
            drainTo(commands)
            for (command in commands) {
                when (command) {
                    is Command.Flush -> command.latch?.countDown()
                    is Command.Samples -> command.holder.release()
                    is Command.Stop -> put(command)
                }
            }
            // The flag is set before the signal, so a waiting thread wakes and sees it.
            flushing = true
            lock.withLock {
                stateChanged.signalAll()
            }
            audioSync.notifyAudioEnded()
            // The actual reset runs on the sink thread, after it leaves its current frame.
            put(Command.Flush(latch))
        }
    }

    private val audioSync = sync

    override fun run() {
        while (true) {
            when (val command = queue.take()) {
                is Command.Samples -> {
                    val frame = command.holder
                    val buffer = command.holder.buffer

                    // The first frame after a flush sets the timeline origin
                    if (latestTimestamp.numerator == -1L) {
                        latestTimestamp = frame.timestamp
                    }

                    // put() consumes buffer, so both buffers are rewound, and the write loop below
                    // starts from position 0.
                    frameSink?.let {
                        val duplicate = ByteBuffer.allocateDirect(buffer.remaining())
                        duplicate.put(buffer)
                        duplicate.rewind()
                        buffer.rewind()

                        frameSink.submitFrame(
                            SimpleAudioSamplesHolder(
                                frame.timestamp,
                                duplicate
                            )
                        )
                    }

                    // write may consume only part of the buffer, so the loop repeats until the
                    // buffer is drained or a flush begins.
                    while (buffer.hasRemaining() && !flushing) {
                        audioOutput.write(buffer)
                        val position = position
                        if (!flushing && position != lastTimestamp && position != null) {
                            lastTimestamp = position
                            audioSync.syncAudio(position, syncCallback)
                        }
                        // Waits only when paused and the output cannot take more data. The inner
                        // while re-checks after each wake-up.
                        if (!playing && !flushing && !audioOutput.isBufferNotFull()) {
                            lock.withLock {
                                while (!playing && !flushing) {
                                    stateChanged.await()
                                }
                            }
                        }
                    }

                    // Runs even when a flush stopped the loop partway through the frame.
                    frame.release()
                    onBufferReleased()
                }

                is Command.Flush -> {
                    val latch = command.latch
                    // flushing is cleared last, so writes resume only after the output and
                    // timestamps are reset.
                    lock.withLock {
                        frameSink?.flush()
                        audioSync.resetAudioPosition()
                        audioOutput.flush()
                        latestTimestamp = Rational(-1L)
                        lastTimestamp = Rational(-1L)
                        flushing = false
                        latch?.countDown()
                    }
                }

                is Command.Stop -> break
            }
        }
    }

    /**
     * Converts output frames at 48000 per second and adds the origin. For example, origin 2 plus
     * 24000 frames gives 5/2. A negative frame count gives null.
     */
    val position: Rational? get() = audioOutput.getPosition().takeIf { it >= 0L }?.let { position ->
        latestTimestamp + Rational(position, 48000)
    }

}
