/*
 * Mixes several timed audio sources into one stream of 4-byte-aligned frames, moving a shared
 * output position forward and inserting silence where no source is active. Callers feed frames per
 * source through enqueue, which queues them and runs flushReadyAudio; that drains mixable data
 * with drainFrames, fills gaps with silence, then drains again. Output buffers come from the
 * buffer provider and go back to it when the last RefCountedFrame sharing them is released. A
 * frame whose buffer has zero capacity marks the end of its source and fixes that source's length
 * to its timestamp. Byte counts convert to time at 48000 × 4 = 192000 bytes per second.
 */
package app.media.audio

import android.os.ParcelUuid
import com.fenriro.sdk.core.data.AudioSamplesMixer
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * The default pool has five buffers, so output stalls once five emitted pool-backed frames are
 * still unreleased.
 */
class AudioMixer(sources: List<Source>, bufferProvider: MediaBufferReader = RingBufferPool(5), onNewData: (AudioFrame) -> Unit) {
    private var needsData = false
    private val bufferPool = bufferProvider
    private val onFrame = onNewData
    private val sourcesById = sources.associateBy { source -> source.uuid }
    /**
     * Keys are fixed here, so enqueue with a uuid not passed at construction throws from getValue.
     */
    private val pendingFrames = sources.associateBy({ it.uuid }, {LinkedList<AudioFrame>()})
    /**
     * True only for exactly one source whose volume is exactly 1f; this enables the unmixed
     * pass-through in drainFrames.
     */
    private val singleSourceFullVolume = sources.singleOrNull()?.volume == 1f
    /**
     * Position on the output timeline; each mixed or silent frame is stamped from it and moves it
     * forward by its own length.
     */
    private var currentPosition = Rational()
    /**
     * Every emitted size is a multiple of these 4 bytes, the size of one float sample.
     */
    private val sampleAlignment = Float.SIZE_BYTES

    /**
     * startSec places the source on the output timeline; with durationSec left at UNLIMITED, the
     * length comes only from an end-of-stream frame.
     */
    data class Source(
        val uuid: ParcelUuid = ParcelUuid(UUID.randomUUID()),
        val startSec: Rational = Rational(),
        val durationSec: Rational = UNLIMITED,
        val volume: Float,
    )

    /**
     * Copies made by copyWith share the pool index and the counter, which starts at 1, so the
     * buffer returns to the pool once the shared count reaches zero.
     */
    inner class RefCountedFrame(
        override val timestamp: Rational,
        override val buffer: ByteBuffer,
        private val bufferIndex: Int,
        private val refCount: AtomicInteger = AtomicInteger(1),
    ): AudioFrame {
        override fun release() {
            val prevValue = refCount.decrementAndGet()
            // decrementAndGet returns the count after the decrement, so zero means this was the
            // last holder, and seek hands the index back to the pool.
            if (prevValue == 0) bufferPool.seek(bufferIndex)
        }

        override fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame {
            return RefCountedFrame(timestampSec, buffer, bufferIndex, refCount)
        }
    }

    internal fun flushReadyAudio() {
        // Emit whatever can already be mixed
        drainFrames()
        // True when no source covers currentPosition: none has started yet, or every started one
        // has reached its end; a started source with UNLIMITED length and no end marker counts as
        // active.
        val shouldSkip = sourcesById.values.none {
            it -> currentPosition >= it.startSec &&
                (getSourcePosition(it) == UNLIMITED || currentPosition < it.startSec.plus(getSourcePosition(it)))
        }
        var continueLoop = false

        // Check for gaps
        if (shouldSkip) {
            var earliestEndTime = currentPosition
            // Long.MAX_VALUE serves as a no-source-ahead sentinel, tested through its numerator
            // below.
            var latestStartTime = Rational(Long.MAX_VALUE)
            for (s in sourcesById.values) {
                val endTime = s.startSec.plus(getSourcePosition(s))
                if (endTime <= currentPosition) {
                    if (earliestEndTime < endTime) earliestEndTime = endTime
                }
                if (s.startSec > currentPosition) {
                    // Keeps the nearest start time after currentPosition, which is where the
                    // silent gap ends.
                    latestStartTime = minOf(latestStartTime, s.startSec)
                }
            }

            // If there's a gap, fill it with silence
            if (latestStartTime.numerator != Long.MAX_VALUE && earliestEndTime < latestStartTime) {
                needsData = false
                // The gap in bytes is rounded up to a multiple of 4, e.g. 10 + (4 - 2) % 4 = 12,
                // so the 4-aligned blocks subtracted below bring it to exactly zero.
                var samples = latestStartTime.subtract(earliestEndTime).toSamples().toInt()
                    .let { it + (sampleAlignment - it % sampleAlignment) % sampleAlignment }
                while (samples != 0) {
                    // Without a free pool buffer the rest of the gap waits; currentPosition has
                    // advanced only by what was emitted, so a later call recomputes the remainder.
                    if (!bufferPool.hasNext()) {
                        needsData = true
                        break
                    }
                    // Each silent frame is at most BLOCK_SIZE, 32000 bytes or 1/6 s at 192000
                    // bytes per second.
                    val blockSize = minOf(samples, BLOCK_SIZE)
                    val alignedSize = blockSize - blockSize % sampleAlignment
                    val (index, buffer) = bufferPool.readBuffer(alignedSize)
                    buffer.rewind()
                    // Pool buffers are reused and keep their old contents, so they must be erased
                    // before going out as silence.
                    AudioSamplesMixer.erase(buffer)
                    val generatedTime = alignedSize.toTime()
                    samples -= alignedSize
                    // The limit is set to the silent length and the buffer rewound so receivers
                    // read exactly that block from the start.
                    buffer.limit(alignedSize)
                    buffer.rewind()
                    onFrame(RefCountedFrame(currentPosition, buffer, index))
                    currentPosition = currentPosition.plus(generatedTime)
                }
                // Silence has moved currentPosition up to a source start, so a second drain can
                // now mix that source.
                continueLoop = true
            }
        }
        // Try again
        if (continueLoop) drainFrames()
    }

    /**
     * Emits frames until a pass produces none: each pass needs a free pool buffer, then either
     * forwards one frame unmixed or mixes one block, and hands the result to onFrame.
     */
    private fun drainFrames() {
        do {
            var output: AudioFrame? = null
            val hasNext = bufferPool.hasNext()
            if (!hasNext) {
                needsData = true
            } else {
                needsData = false

                // Only mix inside the active time range of each source.
                if (pendingFrames.values.any { it.isNotEmpty() }) {
                    // Find out which sources are ready for processing and calculate how much data we need
                    var earliestUnmixedTimestamp = Rational(Long.MAX_VALUE)
                    var lastAvailableTimestamp = Rational(Long.MAX_VALUE)
                    // A source is ready once it has started at currentPosition and either has
                    // UNLIMITED duration or ends after currentPosition and its queue is not just
                    // an end marker.
                    val readySources = pendingFrames.filter { (id, frames) ->
                        val source = sourcesById.getValue(id)
                        source.startSec <= currentPosition &&
                            (source.durationSec == UNLIMITED ||
                                (source.startSec.plus(getSourcePosition(source)) > currentPosition &&
                                    frames.singleOrNull()?.let { isEndOfStream(it) } != true))
                    }
                    // Verify that every ready source still has data before its end of stream
                    val sourcesAreReady = readySources.isNotEmpty() &&
                        readySources.all { (_, frames) -> frames.any { !isEndOfStream(it) } }
                    // Mixing waits until every ready source has at least one real frame, so a
                    // source whose data is late is not mixed in as silence.
                    if (sourcesAreReady) {
                        if (singleSourceFullVolume) {
                            // A single source at full volume passes through unmixed
                            val first = pendingFrames.entries.first()
                            val key = first.key
                            val frame = first.value.pop()
                            output = frame.copyWith(frame.timestamp.plus(sourcesById.getValue(key).startSec), frame.buffer)
                        } else {
                            // Gather the earliest available and latest available timestamps
                            for ((sampleId, samples) in pendingFrames) {
                                if (samples.isEmpty()) continue
                                val start = samples.first()
                                if (isEndOfStream(start)) continue
                                val source = sourcesById.getValue(sampleId)
                                // Where this source's unread data starts on the output timeline:
                                // frame timestamp plus source start plus the bytes already
                                // consumed from the buffer.
                                val soundStart = start.timestamp.plus(source.startSec).plus(start.buffer.position().toTime())
                                earliestUnmixedTimestamp = minOf(soundStart, earliestUnmixedTimestamp)
                                // Takes the smallest end of queued real data over all sources, so
                                // a block never extends past data any source has supplied.
                                lastAvailableTimestamp = minOf(
                                    samples.last { frame -> !isEndOfStream(frame) }
                                        .let { it.timestamp.plus(source.startSec).plus(it.buffer.limit().toTime()) },
                                    lastAvailableTimestamp,
                                )
                            }
                            // Continue if not end of stream
                            if (earliestUnmixedTimestamp.numerator != Long.MAX_VALUE) {
                                // limit the max output size
                                val maxOutputTimestamp =
                                    minOf(earliestUnmixedTimestamp.plus(BLOCK_SIZE.toTime()), lastAvailableTimestamp)
                                val outputSize = maxOutputTimestamp.subtract(earliestUnmixedTimestamp).toSamples().toInt()
                                // Rounds down to a multiple of 4; e.g. earliest 1.0 s and last
                                // available 1.05 s give 0.05 × 192000 = 9600 bytes, already
                                // aligned and under the 32000-byte cap.
                                val outputAlignedSize = outputSize - outputSize % sampleAlignment
                                // Zero means some source has under 4 bytes past the earliest
                                // point; no frame is produced and the loop ends until more data
                                // arrives.
                                if (outputAlignedSize > 0) {
                                    // Start reading the samples
                                    val (index, bb) = bufferPool.readBuffer(outputAlignedSize)
                                    bb.limit(outputAlignedSize)
                                    bb.rewind()
                                    // Clear the buffer with 0, needed in case of gaps.
                                    AudioSamplesMixer.erase(bb)
                                    // Now mix the streams together
                                    for ((sampleKey, samples) in pendingFrames) {
                                        val start = samples.firstOrNull() ?: continue
                                        val startTime = start.timestamp.plus(sourcesById.getValue(sampleKey).startSec)
                                            .plus(start.buffer.position().toTime())
                                        // A source whose unread data starts after this block is
                                        // left for a later pass.
                                        if (startTime <= maxOutputTimestamp) {
                                            // Byte offset of this source inside the block, aligned
                                            // down to 4 and clamped at 0 below.
                                            val startSample =
                                                startTime.subtract(earliestUnmixedTimestamp).toSamples().toInt().let { it - (it % sampleAlignment) }
                                            bb.position(if (startSample < 0) 0 else startSample)
                                            val iterator = samples.iterator()
                                            for (mergeSample in iterator) {
                                                if (!isEndOfStream(mergeSample)) {
                                                    // Volume is passed as an integer scaled by 256, e.g.
                                                    // 1.0 becomes 256 and 0.5 becomes 128.
                                                    AudioSamplesMixer.mixSamples(
                                                        mergeSample.buffer,
                                                        bb,
                                                        (sourcesById.getValue(sampleKey).volume * 256).roundToInt(),
                                                    )
                                                    // A frame whose bytes are all consumed is released,
                                                    // which may return its pool buffer, and removed
                                                    // through the iterator so the loop stays valid;
                                                    // partly read frames stay queued.
                                                    if (!mergeSample.buffer.hasRemaining()) {
                                                        // Dequeue empty buffer
                                                        mergeSample.release()
                                                        iterator.remove()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Advance the mix position by the size of the emitted buffer
                                    bb.rewind()
                                    currentPosition = earliestUnmixedTimestamp.plus(bb.limit().toTime())
                                    // The new frame holds the pool slot with a count of 1, so the
                                    // receiver's release returns it.
                                    output = RefCountedFrame(earliestUnmixedTimestamp, bb, index)
                                }
                            }
                        }
                    }
                }
            }
            // A produced frame both goes to onFrame and keeps the loop running for another block.
            if (output != null) onFrame(output)
        } while (output != null)
    }

    /**
     * Effective length of a source: the end marker's timestamp once its queue ends with one,
     * otherwise durationSec, which may be UNLIMITED.
     */
    private fun getSourcePosition(it: Source): Rational {
        return pendingFrames[it.uuid]?.lastOrNull()?.let { frame ->
            if (isEndOfStream(frame)) frame.timestamp else null
        } ?: it.durationSec
    }

    /**
     * Every enqueue, end markers included, triggers a full flush attempt right away.
     */
    fun enqueue(uuid: ParcelUuid, data: AudioFrame) {
        pendingFrames.getValue(uuid).add(data)
        flushReadyAudio()
    }

    /**
     * Bytes to seconds: n bytes become n / 192000 s, e.g. 32000 gives 1/6.
     */
    private fun Int.toTime() = Rational(toLong(), SAMPLE_RATE_HZ.toLong() * sampleAlignment)

    /**
     * Seconds to a byte count at 192000 per second, e.g. 1/6 s gives 32000.
     */
    private fun Rational.toSamples() = this.times(Rational(SAMPLE_RATE_HZ.toLong() * sampleAlignment))

    /**
     * An end-of-stream marker is any frame whose buffer has zero capacity; it carries no samples,
     * only the source's end time.
     */
    private fun isEndOfStream(frame: AudioFrame) = frame.buffer.capacity() == 0

    /**
     * Releases every queued frame, returning pool buffers whose counts drop to zero, and empties
     * the queues; currentPosition is left unchanged.
     */
    fun releaseAll() {
        pendingFrames.values.forEach {
            it.forEach { it.release() }
            it.clear()
        }
    }

    companion object {
        /** Largest block emitted at once, in bytes */
        private const val BLOCK_SIZE = 0x7D00
        private const val SAMPLE_RATE_HZ = 48000
        /**
         * Sentinel duration meaning the source has no fixed length, detected by equality checks.
         */
        val UNLIMITED = Rational(-1, 1)
    }
}
