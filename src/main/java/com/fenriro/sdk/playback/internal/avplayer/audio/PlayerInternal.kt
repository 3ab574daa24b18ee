package com.fenriro.sdk.playback.internal.avplayer.audio

import android.content.Context
import android.util.Log
import app.editor.state.AudioFrameParams
import app.media.audio.AudioFrame
import app.media.audio.AudioMixer
import app.media.audio.SimpleAudioSamplesHolder
import app.media.decode.AudioDecoderFactory
import app.playback.timeline.audio.PlaybackClock
import app.playback.timeline.audio.PlayerCommand
import app.timeline.SpeedTimedEffect
import app.ve.timeline.interpolateSpeedTimeUs
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.MediaDecoder
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import kotlin.reflect.KClass

/**
 * The AV player's music thread: decodes each source of the last Prepare from where the playback
 * clock stands, mixes them at their volumes and timeline places (AudioMixer) and hands the mixed
 * frames, on the speed-adjusted timeline, to the clock's sink. Everything runs on this thread,
 * driven by commandQueue; decoders post their frames back as OnFrameReceived.
 */
internal class PlayerInternal(
    private val context: Context,
    private val clock: PlaybackClock,
) : Thread("AVPlayerMusicInternal") {

    /** A Stop also ends a wait for the clock's position, so the thread gets to it. */
    val commandQueue = object : LinkedBlockingQueue<PlayerCommand>() {
        override fun put(e: PlayerCommand) {
            super.put(e)
            if (e == PlayerCommand.Stop) clock.cancel()
        }
    }

    private var sources: List<AVPlayerMusic.AudioSource> = emptyList()
    private var speedEffects: Iterable<SpeedTimedEffect> = emptyList()
    private var mixer: AudioMixer? = null
    private var decoders: List<SourceDecoder> = emptyList()
    /** Timeline position (speed-adjusted, seconds) that the mixer's time 0 stands for. */
    private var originSec = Rational()

    /**
     * Removes queued commands of the given types. A dropped seek's latch is counted down so its
     * waiter is not left hanging, and a dropped frame goes back to its decoder.
     */
    fun dropCommands(vararg types: KClass<out PlayerCommand>) {
        val dropped = commandQueue.filter { command -> types.any { it.isInstance(command) } }
        commandQueue.removeAll(dropped.toSet())
        dropped.forEach {
            when (it) {
                is PlayerCommand.SeekTo -> it.latch.countDown()
                is PlayerCommand.OnFrameReceived -> it.frame.data.release()
                else -> Unit
            }
        }
    }

    override fun run() {
        while (true) {
            when (val command = commandQueue.take()) {
                is PlayerCommand.Prepare -> {
                    sources = command.audios
                    start(clock.getCurrentPosition())
                }
                is PlayerCommand.SeekTo -> {
                    stopDecoding()
                    clock.seekTo(command.latch)
                    start(clock.getCurrentPosition())
                }
                // A buffer of the sink went out: its pool slot is free, so the mix goes on.
                PlayerCommand.Pause -> mixer?.flushReadyAudio()
                is PlayerCommand.OnFrameReceived -> {
                    val target = mixer
                    if (target != null && decoders.any { it.source.uuid == command.frame.uuid }) {
                        target.enqueue(command.frame.uuid, command.frame.data)
                    } else {
                        command.frame.data.release()
                    }
                }
                is PlayerCommand.SetSpeedEffects -> speedEffects = command.effects
                PlayerCommand.Stop -> {
                    stopDecoding()
                    clock.awaitIdle()
                    return
                }
            }
        }
    }

    /**
     * Starts decoding at a clock position in seconds; a negative position (the wait for it was
     * cancelled) starts nothing. Each source still ahead of the position gets a decoder from its
     * source offset at that point and a mixer place relative to the position.
     */
    private fun start(positionSec: Rational) {
        stopDecoding()
        if (positionSec.numerator < 0) return
        val positionMs = interpolateSpeedTimeUs(speedEffects, positionSec.times(Rational(1000L)).toLong())
        originSec = Rational(positionMs, 1000L)
        val active = sources.mapNotNull { source ->
            val startMs = if (source.isSpeedAffected) {
                interpolateSpeedTimeUs(speedEffects, source.startOnTimelineMs)
            } else {
                source.startOnTimelineMs
            }
            val endMs = startMs + source.effectDurationMs
            if (endMs <= positionMs || source.playUri == android.net.Uri.EMPTY) return@mapNotNull null
            val skippedMs = (positionMs - startMs).coerceAtLeast(0L)
            val place = AudioMixer.Source(
                uuid = source.uuid,
                startSec = Rational((startMs - positionMs).coerceAtLeast(0L), 1000L),
                durationSec = Rational(endMs - startMs - skippedMs, 1000L),
                volume = source.volume,
            )
            place to SourceDecoder(source, source.startOnSourceMs + skippedMs)
        }
        if (active.isEmpty()) return
        mixer = AudioMixer(active.map { it.first }) { frame ->
            clock.submitFrame(frame.copyWith(frame.timestamp.plus(originSec), frame.buffer))
        }
        decoders = active.map { it.second }
        decoders.forEach(SourceDecoder::begin)
    }

    private fun stopDecoding() {
        decoders.forEach(SourceDecoder::stop)
        decoders = emptyList()
        mixer?.releaseAll()
        mixer = null
    }

    /**
     * One source's decoder on a thread of its own. Decoded blocks come back to the player thread
     * as frames timed from the decode start; the end of the source is an empty frame.
     */
    private inner class SourceDecoder(val source: AVPlayerMusic.AudioSource, private val fromMs: Long) {
        @Volatile
        private var stopped = false
        private var decoder: AudioDecoder? = null
        private var thread: Thread? = null

        private val callback = object : AudioDecoder.DecoderCallback {
            override fun onDataDecoded(
                callerFormat: AudioDecoder.Format,
                dataIndex: Int,
                data: ByteBuffer,
                decoderDeliveredMs: Rational,
                sampleCount: Int,
            ) {
                if (stopped) {
                    decoder?.releaseBuffer(dataIndex)
                    return
                }
                val frame = DecodedFrame(decoderDeliveredMs.subtract(Rational(fromMs, 1000L)), data, dataIndex)
                commandQueue.put(PlayerCommand.OnFrameReceived(AudioFrameParams(source.uuid, frame)))
            }

            override fun onBufferQueueStatusUpdated(freeBuffers: Int) = Unit
        }

        fun begin() {
            thread = Thread({
                val created = try {
                    AudioDecoderFactory.ffmpegFactory.createDecoders(
                        context, source.playUri, null, callback, AudioDecoder.Format.DEFAULT, false
                    ).firstOrNull()
                } catch (e: Throwable) {
                    Log.e(TAG, "No decoder for ${source.playUri}: ${e.message}")
                    null
                }
                decoder = created ?: return@Thread
                created.seekTo(fromMs * 1000L)
                var result = MediaDecoder.PlayResult.PAUSED
                while (!stopped && result == MediaDecoder.PlayResult.PAUSED) {
                    result = created.play()
                }
                if (!stopped && result == MediaDecoder.PlayResult.FINISHED) {
                    val end = SimpleAudioSamplesHolder.EMPTY.copyWith(
                        Rational(source.effectDurationMs, 1000L), ByteBuffer.allocate(0)
                    )
                    commandQueue.put(PlayerCommand.OnFrameReceived(AudioFrameParams(source.uuid, end)))
                }
            }, "AVPlayerMusicDecoder").apply { start() }
        }

        fun stop() {
            stopped = true
            decoder?.interrupt()
            thread?.join(STOP_TIMEOUT_MS)
            decoder?.clear()
        }

        /** A decoded block; released, it goes back to the decoder's buffer queue. */
        inner class DecodedFrame(
            override val timestamp: Rational,
            override val buffer: ByteBuffer,
            private val index: Int,
        ) : AudioFrame {
            override fun release() {
                decoder?.releaseBuffer(index)
            }

            override fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame =
                DecodedFrame(timestampSec, buffer, index)
        }
    }

    companion object {
        private const val TAG = "AVPlayerMusicInternal"
        private const val STOP_TIMEOUT_MS = 1000L
    }
}
