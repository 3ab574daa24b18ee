/*
 * Decodes several audio sources in parallel, trims each to its window in the source file, and
 * feeds the frames into one mixer whose output goes to onNewData. init builds one session per
 * source, sorted by timeline start and dealt into groups, and decode() runs one thread per group.
 * Each session's callback trims a frame against timeRanges, then queues it in frameQueue, first
 * passing it through the source's formatter if it has one. decode() moves frameQueue into the
 * mixer on its own thread until stop() or until every thread has ended and the queue is empty.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational
import app.media.audio.AudioMixer
import app.media.audio.AudioFrame
import app.export.util.mapCodeToIndex
import app.media.decode.AudioDecoderFactory
import app.media.decode.EffectGroupBase
import com.fenriro.sdk.ve.decode.TimeRange
import app.playback.audio.EffectInfo2
import app.editor.state.AudioDecodeSession
import app.editor.state.AudioFrameParams
import java.nio.Buffer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

internal class ContinuousAudioDecodeWork(
    context: Context,
    audios: List<EffectInfo2>,
    private val onNewData: (AudioFrame) -> Unit,
    private val audioFormatters: Map<ParcelUuid, EffectGroupBase>
) {
    /**
     * Runs one thread's sessions until the list is empty. Each pass flushes pending formatter
     * output into frameQueue, then calls play(). A session leaves the list once play() returns
     * anything but PAUSED and its formatter's isEndOfStream() is true; a source with no formatter
     * counts as true.
     */
    inner class DrainTask(private val list: MutableList<AudioDecodeSession>) : () -> Unit {
        override fun invoke() {
            while (list.isNotEmpty()) {
                list.removeAll {
                    audioFormatters[it.uuid]?.let { formatter ->
                        enqueueFlushed(formatter, it.uuid)
                    }
                    val isFormatterRunning = audioFormatters[it.uuid]?.isEndOfStream() ?: true
                    it.play().let { result ->
                        result != MediaDecoder.PlayResult.PAUSED && isFormatterRunning
                    }
                }
            }
        }
    }

    /**
     * Places each source on the timeline by start and effect duration, ms turned into seconds;
     * once stopped is set the callback releases mixed frames instead of passing them on.
     */
    private val mixer = AudioMixer(
        audios.map {
            AudioMixer.Source(
                uuid = it.uuid!!,
                startSec = Rational(it.startOnTimelineMs, 1000L),
                durationSec = Rational(it.effectDurationMs, 1000L),
                volume = it.volume
            )
        }) { audio ->
            if (!stopped) onNewData(audio) else audio.release()
        }

    /**
     * Capacity Int.MAX_VALUE, so put() from decode threads does not block in practice.
     */
    private val frameQueue: BlockingQueue<AudioFrameParams> = LinkedBlockingQueue(Int.MAX_VALUE)
    /**
     * Output format asked of every session: format code 2, 2 channels, 48000 Hz, in
     * FFmpegAudioDecoder's argument order.
     */
    private val format = AudioDecoder.Format(
        2, 2, 48000
    )

    /**
     * Window in the source file from start to start plus the normal-speed duration, e.g. 2500 ms
     * and 4000 ms give 2.5 s to 6.5 s; the third value starts equal to start and is moved by head
     * trimming.
     */
    private val timeRanges: MutableMap<ParcelUuid, TimeRange> = audios.map {
        val start = Rational(it.startOnSourceMs, 1000L)
        val durationMs = it.normalSpeedEffectDurationMs
        val endMs = it.startOnSourceMs + durationMs
        val end = Rational(endMs, 1000L)
        it.uuid!! to TimeRange(start, end, start)
    }.toMap().toMutableMap()
    private val bytesPerSample = format.format.mapCodeToIndex()
    /**
     * Bytes per second of output (rate × channels × bytesPerSample), kept as the numerator: bytes
     * over it give seconds, seconds times it give bytes.
     */
    private val sampleRate = Rational(
        format.sampleRate.toLong() * format.channelCount * bytesPerSample
    )

    private val workersByUuid: Map<ParcelUuid, AudioDecodeSession>

    private val workerGroups: List<List<AudioDecodeSession>>

    init {
        val workers = audios.sortedWith(StartTimeComparator()).map { audio ->
            AudioDecodeSession(
                context = context,
                uuid = audio.uuid!!,
                sourceUri = audio.playUri!!,
                outputFormat = format,
                decodersProvider = AudioDecoderFactory.ffmpegFactory,
            ) { params ->
                val newData = params.data.let { frame ->
                    val timePos = frame.timestamp
                    val timeRange = timeRanges.getValue(params.uuid)
                    val start = timeRange.startSec
                    val adjustedStart = timeRange.adjustedStartSec
                    val end = timeRange.endSec
                    // If bytesPerSample were 2, 19200 bytes at 192000 bytes per second would last
                    // 0.1 s.
                    val frameDuration = Rational(
                        frame.buffer.limit().toLong(),
                        sampleRate.numerator
                    )
                    val newBuffer = when {
                        // A zero-capacity frame is passed on untrimmed, only rebased.
                        frame.buffer.capacity() == 0 -> frame.copyWith(
                            timestampSec = timePos.subtract(adjustedStart),
                            buffer = frame.buffer
                        )
                        // Frame starts before the window: the leading bytes are skipped, rounded
                        // down to whole sample frames so channels stay aligned, or the frame is
                        // dropped if that covers it all. E.g. start 1.0, timePos 0.9: about 0.1 s
                        // is skipped and adjustedStart becomes 1.0 − 0.1 + skipped time, the new
                        // first sample's time, so this frame gets 0 and later ones timePos −
                        // adjustedStart.
                        timePos < start -> run {
                            val offsetSec = start.subtract(timePos)
                            val offset = offsetSec.times(sampleRate).toInt()
                            val align = bytesPerSample * format.channelCount
                            val alignedOffset = offset - offset % align
                            if (alignedOffset < frame.buffer.limit()) {
                                timeRanges[params.uuid] =
                                    TimeRange(
                                        start,
                                        end,
                                        adjustedStart.subtract(offsetSec)
                                            .plus(
                                                Rational(
                                                    alignedOffset.toLong(),
                                                    sampleRate.numerator
                                                )
                                            )
                                    )
                                (frame.buffer as Buffer).position(alignedOffset)
                                // slice() starts at the new position, so the skipped bytes are
                                // left out.
                                frame.copyWith(
                                    timestampSec = Rational(),
                                    buffer = frame.buffer.slice()
                                )
                            } else null
                        }
                        // Frame reaches or passes the window end: the session is paused and the
                        // aligned bytes past end are cut by lowering the limit, or the frame is
                        // dropped if they cover it all; a frame ending exactly at end loses
                        // nothing.
                        timePos.plus(frameDuration) >= end -> run {
                            workersByUuid.getValue(params.uuid).pause()

                            val tailOffsetSec = timePos.plus(frameDuration).subtract(end)
                            val tailOffset = tailOffsetSec.times(sampleRate).toInt()

                            val align = bytesPerSample * format.channelCount
                            val alignedTailOffset = tailOffset - tailOffset % align
                            if (alignedTailOffset < frame.buffer.limit()) {
                                (frame.buffer as Buffer).limit(
                                    frame.buffer.limit() - alignedTailOffset
                                )
                                frame.copyWith(
                                    timestampSec = timePos.subtract(adjustedStart),
                                    buffer = frame.buffer
                                )
                            } else null
                        }
                        else -> frame.copyWith(
                            timestampSec = timePos.subtract(adjustedStart),
                            buffer = frame.buffer
                        )
                    }
                    newBuffer
                }

                // A dropped frame is released and nothing is queued.
                val res = newData ?: run {
                    params.data.release()
                    return@AudioDecodeSession
                }

                // With a formatter, the frame goes into it and whatever it has ready is queued
                // under the same uuid.
                val formatter = audioFormatters[params.uuid]
                if (formatter != null) {
                    formatter.queueFrame(res)
                    enqueueFlushed(
                        formatter, params.uuid
                    )
                } else {
                    frameQueue.put(AudioFrameParams(params.uuid, res))
                }
            }.apply {
                seekTo(Rational(audio.startOnSourceMs, 1000L))
            }
        }
        workersByUuid = workers.associateBy { it.uuid }

        // Deals sessions round-robin into max(cores − 2, 2) groups, capped at the session count.
        // E.g. 5 sessions, 2 threads: workerCounts 2, remainder 1, so group 0 gets indices 0, 2, 4
        // and group 1 gets 1, 3.
        workerGroups = run {
            val threadCount = maxOf(Runtime.getRuntime().availableProcessors() - 2, 2)
            val safeTheadCount = minOf(threadCount, workers.size)
            // No sources gives no groups and avoids dividing by zero below.
            if (safeTheadCount == 0) return@run emptyList()

            val workerCounts = workers.size / safeTheadCount
            val remainder = workers.size % safeTheadCount

            // Итоговое количество потоков гарантировано <= safeTheadCount
            (0 until safeTheadCount).map { threadIdx ->
                val workersInActionCount = workerCounts + if (remainder >= (threadIdx + 1)) 1 else 0
                (0 until workersInActionCount).map { i ->
                    workers[i * safeTheadCount + threadIdx]
                }
            }
        }
    }

    /**
     * Written by stop() and read on the decode and mixer-callback threads.
     */
    @Volatile
    var stopped = false
        private set

    /**
     * Plays each group of sessions on a thread of its own and hands the decoded frames to the
     * mixer on the calling thread, the only one that touches the mixer. Returns once every
     * session has finished and its frames are mixed, or after stop(); the sessions are released.
     */
    fun decode() {
        val threads = workerGroups.mapIndexed { index, group ->
            thread(name = "AudioDecodeWork-$index") { DrainTask(group.toMutableList()).invoke() }
        }
        while (!stopped) {
            val params = frameQueue.poll(10L, TimeUnit.MILLISECONDS)
            if (params != null) {
                mixer.enqueue(params.uuid, params.data)
            } else if (threads.none { it.isAlive } && frameQueue.isEmpty()) {
                break
            }
        }
        threads.forEach { it.join() }
        // Frames left after the loop, e.g. after stop(), are released unmixed.
        generateSequence { frameQueue.poll() }.forEach { it.data.release() }
        mixer.releaseAll()
        workersByUuid.values.forEach { it.release() }
    }

    /**
     * Ends decode(): the sessions stop, and what the mixer still hands out is released unsent.
     */
    fun stop() {
        stopped = true
        workersByUuid.values.forEach { it.pause() }
    }

    class StartTimeComparator : Comparator<EffectInfo2> {
        override fun compare(a: EffectInfo2, b: EffectInfo2): Int {
            return a.startOnTimelineMs.compareTo(b.startOnTimelineMs)
        }
    }

    /**
     * Tags every frame the formatter has ready with the source's uuid; runs after each queued
     * frame and at the start of each DrainTask pass.
     */
    private fun enqueueFlushed(formatter: EffectGroupBase, effectId: ParcelUuid) {
        formatter.flush().forEach {
            frameQueue.put(AudioFrameParams(effectId, it))
        }
    }
}
