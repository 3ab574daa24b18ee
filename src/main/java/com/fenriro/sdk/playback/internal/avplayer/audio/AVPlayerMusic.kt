/*
 * Connects a command-driven PlayerInternal to an AudioSink thread through a PlaybackClock object.
 * Decoded frames go from the player into the sink's queue, seeks become sink flushes, and position
 * queries are answered by AudioSync or the sink. Each time the sink finishes a frame, it puts a
 * Pause command on the player's queue. The sink and player are both started at construction.
 * stopAndWait clears pending player work and blocks until a flush completes, while setPlaying
 * toggles output under the sink's lock and wakes its thread.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import app.playback.audio.EffectInfo2
import app.media.audio.AudioFrame
import gl.render.FadeEffect
import app.playback.FrameSink
import app.playback.timeline.audio.AudioOutputFactory
import app.playback.timeline.audio.PlaybackClock
import app.playback.timeline.audio.PlayerCommand
import playback.sync.AudioSync
import com.fenriro.sdk.core.domain.Rational
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.withLock

class AVPlayerMusic(context: Context, audioSink: FrameSink?, sync: AudioSync, outputProvider: AudioOutputFactory) {

    /**
     * Implements EffectInfo2, with sourceUri mirroring playUri and normalSpeedEffectDurationMs
     * mirroring effectDurationMs.
     */
    data class AudioSource(
        override val uuid: ParcelUuid,
        override val playUri: Uri,
        override val startOnSourceMs: Long,
        override val effectDurationMs: Long,
        override val startOnTimelineMs: Long,
        override val volume: Float,
        override val fadeEffect: FadeEffect,
        val isSpeedAffected: Boolean
    ) : EffectInfo2 {
        override val sourceUri = playUri
        override val normalSpeedEffectDurationMs = effectDurationMs

        companion object {
            /**
             * Starts at Int.MAX_VALUE ms on the timeline and lasts 1 ms. Its uuid is drawn
             * randomly once, when the companion is initialised.
             */
            val EMPTY = AudioSource(
                uuid = ParcelUuid(UUID.randomUUID()),
                playUri = Uri.EMPTY,
                startOnSourceMs = 0L,
                effectDurationMs = 1L,
                startOnTimelineMs = Int.MAX_VALUE.toLong(),
                volume = 1.0f,
                fadeEffect = FadeEffect.NONE,
                isSpeedAffected = false
            )
        }
    }

    var sources: List<AudioSource> = emptyList()

    /**
     * The Pause lambda reads player only when the sink thread finishes a frame, so player can be
     * declared below it.
     */
    private val sink: AudioSink = AudioSink(
        sync,
        audioSink,
        { player.commandQueue.put(PlayerCommand.Pause) },
        outputProvider.provide()
    ).also(AudioSink::start)

    /**
     * Must be declared before player, because PlayerInternal receives it in its constructor.
     */
    private val callback = object : PlaybackClock {

        override fun seekTo(latch: CountDownLatch) = sink.flush(latch)

        override fun cancel() = sync.cancel()

        override fun submitFrame(frame: AudioFrame) {
            sink.queue.put(AudioSink.Command.Samples(frame))
        }

        // Stop is queued after the flush's own Flush command, so the thread handles the flush and
        // then exits. join() returns before the output is released, so no write can overlap
        // release().
        override fun awaitIdle() {
            sink.audioOutput.setPlaying(false)
            sink.flush(null)
            sink.queue.put(AudioSink.Command.Stop)
            sink.join()
            sink.audioOutput.release()
        }

        override fun getCurrentPosition(): Rational = sync.awaitAudioPosition()

        // Returns the sink's playback position, which is null while the output reports a negative
        // frame count.
        override fun getDuration(): Rational? = sink.position

    }

    internal val player = PlayerInternal(context, callback).also(PlayerInternal::start)

    /**
     * Drops pending frame, seek and pause commands so that only the new seek remains. The latch is
     * counted down when sink.flush, reached through callback.seekTo, finishes its Flush.
     */
    fun stopAndWait() {
        val latch = CountDownLatch(1)
        player.apply {
            dropCommands(
                PlayerCommand.OnFrameReceived::class,
                PlayerCommand.SeekTo::class,
                PlayerCommand.Pause::class
            )
            // Cancelling sync first lets a thread blocked in it return before the seek is queued.
            callback.cancel()
            commandQueue.put(PlayerCommand.SeekTo(latch))
        }
        latch.await()
    }

    fun setPlaying(playing: Boolean) {
        sink.apply {
            lock.withLock {
                // The lock makes this check and update consistent with syncCallback. A wake-up is
                // needed only when starting, because the sink thread waits only while playing is
                // false.
                if (this.playing != playing) {
                    this.playing = playing
                    audioOutput.setPlaying(playing)
                    if (playing) stateChanged.signalAll()
                }
            }
        }
    }

}
