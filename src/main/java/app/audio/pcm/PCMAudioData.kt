/*
 * Decodes PCM audio from an AudioSource on demand and keeps decoded chunks in a time-indexed
 * cache, so repeated or nearby reads skip decoding. fillBuffer asks the cache how far it already
 * covers the requested span. It decodes only the rest, seeking the source when the position jumps,
 * and stores each decoded chunk as a Page. It then samples from the cache into the caller's buffer
 * by time. The fair lock serializes use of the source and the read-write lock guards the cache;
 * where both are held, lock is taken first.
 */
package app.audio.pcm

import android.util.Log
import app.audio.ChannelCursor
import app.lazy.list.pool.Releasable
import app.audio.pcm.MathKt.mapRange
import app.media.util2.TimeUtils2.convertLongDuration as convertTime
import ly.img.android.pesdk.backend.decoder.AudioSource
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.TimeUnit.MICROSECONDS
import java.util.concurrent.TimeUnit.NANOSECONDS
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

internal class PCMAudioData(source: AudioSource) : Releasable {

    /** The decoded source; replaced when its decoder was lost. */
    var source: AudioSource = source
        private set


    /**
     * Read once at construction; when false the cache has zero channels and fillBuffer only writes
     * silence.
     */
    val hasAudio: Boolean = source.hasAudio()

    private val cache = PcmCache(if (hasAudio) source.channelCount else 0)

    private val lock = ReentrantLock(true)
    private val rwLock = ReentrantReadWriteLock(true)

    /**
     * Returns the end of the span the buffer covers. Example: 2048 shorts at 48000 Hz stereo is
     * 1024 frames, or 21333.3 µs, rounded to 21333 µs, so the result is startTimeNanos +
     * 21,333,000.
     */
    fun fillBuffer(buffer: ShortArray, startTimeNanos: Long, frameRate: Int, channelCount: Int): Long {
        // Buffer duration, rounded to whole microseconds
        val endTimeNanos = startTimeNanos + (1_000_000f * buffer.size / (frameRate * channelCount)).roundToLong() * 1000

        if (hasAudio) {
            val cachedTill = rwLock.read { cache.findContiguousEnd(startTimeNanos, endTimeNanos) }
            // Decoding starts just past the cached span; when no page holds startTimeNanos,
            // findContiguousEnd returns 0 and this falls back to startTimeNanos.
            val start = max(cachedTill + 1, startTimeNanos)

            if (start < endTimeNanos) {
                lock.withLock {
                    val nextPullTime = source.nextPullTimeInNano
                    // Seeks only when the wanted time is before the decoder's next output, or more
                    // than 2 s beyond it while still inside the source's duration; smaller forward
                    // gaps are decoded through. The seek lands 1 s early, clamped at 0.
                    if (start < nextPullTime
                        || start > nextPullTime + 2_000_000_000 && source.durationInNanoseconds > start
                    ) {
                        source.seekTo(max(convertTime(start - 1_000_000_000, NANOSECONDS, MICROSECONDS), 0L))
                    }

                    // Loops until a pull returns false or a stored page starts at or after
                    // endTimeNanos; a pull that returns true without calling back leaves hasData
                    // true, so the loop pulls again.
                    do {
                        var hasData = true

                        // A recycled page lends its sample array to the decoder, so storePage can
                        // reuse the Page object.
                        val page = rwLock.read { cache.freePages.pollLast() }
                        // A stopped decoder is released and replaced before pulling.
                        if (!source.isDecoderRunning()) {
                            source.release()
                            source = AudioSource.create(source)
                            Log.w("PCMAudioData", "Recreate lost AudioSource")
                        }

                        val pulled = source.pullNextShortData(
                            convertTime(startTimeNanos - 1_000_000_000, NANOSECONDS, MICROSECONDS),
                            buffer = page?.samples
                        ) { bufferInfo, samples ->
                            val frameRate = source.sampleRate
                            val channelOffset = source.channelCount
                            val timeFromStartMicros = bufferInfo.presentationTimeUs
                            val pageStartNanos = timeFromStartMicros * 1000
                            rwLock.write {
                                cache.storePage(samples, page, frameRate, channelOffset, pageStartNanos)
                            }
                            hasData = pageStartNanos < endTimeNanos
                        }
                    } while (pulled && hasData)
                }
            }
            // Runs even if decoding stopped early; instants that no page covers come out as
            // silence.
            rwLock.read {
                cache.readInto(buffer, startTimeNanos, frameRate, channelCount)
            }
        } else {
            buffer.fill(0)
        }
        return endTimeNanos
    }

    /**
     * Takes lock then rwLock, the same order as fillBuffer, and drops every cached page so later
     * reads decode from the new position.
     */
    fun seekTo(timeInNanos: Long) = lock.withLock {
        rwLock.write {
            source.seekTo(convertTime(timeInNanos, NANOSECONDS, MICROSECONDS))
            cache.pagesByStart.clear()
        }
    }

    override fun release() {
        lock.withLock {
            source.release()
        }
        rwLock.write {
            cache.pagesByStart.clear()
        }
    }

    /**
     * Pages keyed by start time, capped near maxSize; evicted pages wait in freePages for reuse,
     * and lastPage remembers the page readInto used last.
     */
    internal class PcmCache(
        private val channelCount: Int,
        private val maxSize: Long = 50L
    ) {
        private var sampleRate: Int = 0
        private var frameRate: Int = 0
        val pagesByStart = TreeMap<Long, Page>()
        val freePages = LinkedList<Page>()

        private val tempBuffer = ShortArray(channelCount)
        private var lastPage: Page? = null
        private var size: Int = 0

        fun storePage(
            samples: ShortArray,
            pageHint: Page?,
            sampleRate: Int,
            frameRate: Int,
            startTimeNanos: Long
        ) {
            // Free pages built for another rate or channel layout are discarded, since their
            // durations would no longer match.
            if (this.sampleRate != sampleRate || this.frameRate != frameRate) {
                this.freePages.clear()
                this.sampleRate = sampleRate
                this.frameRate = frameRate
            }

            // The hinted page is reused only when the decoder wrote into its own array; its
            // cursors and time range are then recomputed for the new start.
            val page = pageHint
                ?.takeIf { it.samples === samples }
                ?.also { page ->
                    page.channelCursors.forEach { it.reset() }
                    page.startTime = startTimeNanos
                    page.endTime = page.startTime + page.durationNanos
                    page.timeRange = page.startTime until page.endTime
                }
                ?: Page(samples, sampleRate, frameRate, startTimeNanos)

            // Evict the last page if it lies entirely after the new one, otherwise the first page
            while (size > maxSize) {
                val entry = pagesByStart.lastEntry()
                    ?.takeIf { e -> e.value.timeRange.first > page.timeRange.last }
                    ?: pagesByStart.firstEntry()
                // Evicted pages move to freePages, and lastPage is cleared so readInto stops using
                // a page that may be refilled; an empty map resets size to end the loop.
                if (entry != null) {
                    size--
                    lastPage = null
                    pagesByStart.remove(entry.key)?.let(freePages::add)
                } else {
                    size = 0
                }
            }
            // Replacing a page with the same start leaves size unchanged.
            if (pagesByStart.put(startTimeNanos, page) == null) {
                size++
            }
        }

        /**
         * Returns the last nanosecond covered without gaps from the page holding startTimeNanos,
         * or 0 if none holds it. Example: pages [0, 46,440,000) and [46,440,000, 92,880,000) with
         * a span from 10 ms to 60 ms give 92,879,999.
         */
        fun findContiguousEnd(startTimeNanos: Long, endTimeNanos: Long): Long {
            var page = pagesByStart.floorEntry(startTimeNanos)?.value ?: return 0
            if (page.timeRange.first > startTimeNanos) {
                return 0
            }
            var lastEnd = page.timeRange.last
            while (lastEnd < endTimeNanos) {
                val pageEntry = pagesByStart.floorEntry(lastEnd + 1)?.value
                // Stops when no later page starts by lastEnd + 1 or the next page leaves a gap.
                if (page == pageEntry || pageEntry == null || lastEnd < pageEntry.timeRange.first - 1) {
                    break
                }
                lastEnd = pageEntry.timeRange.last
                page = pageEntry
            }

            return lastEnd
        }

        /**
         * Maps each output frame linearly onto the span's time and finds the page holding that
         * instant; the page's channel cursors then give a value at the fractional frame position.
         * Returns the last frame index, or -1 when the buffer holds less than one frame.
         */
        fun readInto(
            buffer: ShortArray,
            startTimeNanos: Long,
            sampleRate: Int,
            channelCount: Int
        ): Int {
            // Only channels present in both the cache and the request are copied; other requested
            // channels are written as silence.
            val frameChannels = min(channelCount, this.channelCount)
            val frameNumber = buffer.size / channelCount
            val endTimeNanos =
                (1_000_000f * buffer.size / (channelCount * sampleRate)).roundToLong() * 1000 + startTimeNanos
            (0 until frameNumber).forEach { frame ->
                val time = mapRange(
                    frame.toDouble(),
                    0.0,
                    frameNumber.toDouble(),
                    startTimeNanos.toDouble(),
                    endTimeNanos.toDouble()
                )
                // The page lookup uses the time rounded up to a whole nanosecond, while the
                // unrounded time still sets the position inside the page.
                val sampleTime = ceil(time).toLong()
                val bufferOffset = frame * channelCount

                // lastPage skips the map lookup while consecutive frames stay in one page; a floor
                // page that ends before sampleTime marks a gap and yields silence.
                var page = lastPage
                if (page == null || !page.timeRange.contains(sampleTime)) {
                    page = pagesByStart.floorEntry(sampleTime)?.value
                    if (page != null) {
                        lastPage = page
                        if (!page.timeRange.contains(sampleTime)) {
                            page = null
                        }
                    }
                }

                if (page != null) {
                    // Example: a time halfway between startTime and endTime of a 2048-frame page
                    // gives frame 1024.0.
                    val pageFrame =
                        mapRange(time, page.startTime.toDouble(), page.endTime.toDouble(), 0.0, page.frameCount.toDouble())
                    tempBuffer.indices.forEach { channel ->
                        tempBuffer[channel] = page.channelCursors[channel].getValue(frameIndex = pageFrame.toFloat())
                    }
                } else {
                    tempBuffer.fill(0)
                }

                (0 until channelCount).forEach { channel ->
                    buffer[bufferOffset + channel] = if (channel < frameChannels) tempBuffer[channel] else 0
                }
            }

            return frameNumber - 1
        }
    }

    /**
     * One decoded chunk of interleaved samples; duration divides by channelOffset times
     * channelStride, frames by channelStride. Example: 4096 samples with 44100 and 2 give 2048
     * frames and 46440 µs, so durationNanos is 46,440,000.
     */
    class Page(
        val samples: ShortArray,
        val channelOffset: Int,
        val channelStride: Int,
        var startTime: Long
    ) {
        val durationNanos = (1_000_000f * samples.size / (channelOffset * channelStride)).roundToLong() * 1000
        val frameCount = samples.size / channelStride
        val frameTimes = FloatArray(frameCount)
        var endTime = startTime + durationNanos
        /**
         * The range excludes endTime, so back-to-back pages meet without overlap.
         */
        var timeRange: LongRange = startTime until endTime

        /**
         * Each cursor gets the shared samples, its channel index and the stride between frames.
         */
        val channelCursors = Array(channelStride) {
            ChannelCursor(samples, it, channelStride, frameTimes)
        }

        init {
            channelCursors.forEach { it.reset() }
        }
    }
}
