/*
 * Runs raw audio frames through SingleAudioFormatter filters that each cover a time window. Frames
 * outside every window go straight to the output. queueFrame queues incoming frames. On the first
 * frame after construction or seek, it builds one formatter for each window that ends after that
 * frame. flush splits frames at window boundaries and feeds the parts inside a window to that
 * window's formatter. It closes a window by feeding a zero-length FormatterEofHolder marker.
 * Results collect in outputSamples, which the formatters fill through their listeners. A frame
 * that can't be fed yet goes back to the head of the queue for the next flush.
 */
package app.media.decode

import android.os.ParcelUuid
import app.media.audio.AudioFrame
import app.media.audio.SimpleAudioSamplesHolder
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.BufferQueue
import com.fenriro.sdk.ve.media.SingleAudioFormatter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedList
import java.util.UUID

class AudioFormatterPipeline(
    private val info: List<FormatterInfo>
): EffectGroupBase {
    private var initialized = false
    /**
     * Running output timestamp. It stays null until a flush produces output, and then each
     * returned frame advances it by that frame's length.
     */
    private var position: Rational? = null
    /**
     * Set from the last frame returned by flush: true when that frame's buffer had zero capacity.
     */
    private var drained = false

    /**
     * Shared by every formatter built here. Its count of free input buffers decides whether
     * feeding or draining can go ahead.
     */
    override val bufferQueue = BufferQueue()

    override fun seek(position: Rational?) {
        this.position = position
        drained = false
        // Cleared so the next queueFrame rebuilds formatters for the new position. release then
        // drops queued frames and all native formatter state.
        initialized = false
        release()
    }

    override fun queueFrame(data: AudioFrame) {
        initialSamples.add(data)
        if (!initialized) {
            initialized = true
            val timestampSec = data.timestamp
            // Windows ending at or before the first frame's timestamp are skipped. Each kept
            // window gets a fresh random id and a formatter whose listener appends its output to
            // outputSamples.
            activeFormatters = info
                .filter { it.endSec > timestampSec }
                .map { formatterInfo ->
                    val uuid = ParcelUuid(UUID.randomUUID())
                    val filterGraph = formatterInfo.filterGraph
                    FormatterData(
                        startSec = formatterInfo.startSec,
                        endSec = formatterInfo.endSec,
                        formatter = SingleAudioFormatter(
                            uuid = uuid,
                            filterGraph = filterGraph,
                            bufferQueue = bufferQueue,
                            frameListener = { sample -> outputSamples.add(sample.data) }
                        )
                    )
                }
                .toMutableList()
        }
    }

    private fun SingleAudioFormatter.ConvertResult.isSuccess() = this == SingleAudioFormatter.ConvertResult.SUCCESS

    /**
     * Returns true when the frame counts as consumed. That covers a direct convert, a convert
     * after a successful drain, or a drop because the drain found the formatter FAILED or FINISHED
     * and removed it. On RETRY_LATER or a second failed convert, the frame goes back to the queue
     * head and the result is false.
     */
    private fun feedSample(
        formatterData: FormatterData,
        audioFrame: AudioFrame
    ): Boolean {
        val formatter =  formatterData.formatter
        if (formatter.convert(audioFrame).isSuccess()) {
            drainFormatter(formatterData)
            return true
        }

        val drainResult = drainFormatter(formatterData)
        if (drainResult == SingleAudioFormatter.ConvertResult.FAILED ||
            drainResult == SingleAudioFormatter.ConvertResult.FINISHED
        ) return true

        if (!drainResult.isSuccess() || !formatter.convert(audioFrame).isSuccess()) {
            initialSamples.addFirst(audioFrame)
            return false
        }
        drainFormatter(formatterData)
        return true
    }

    override fun flush(): List<AudioFrame> {
        while (initialSamples.isNotEmpty()) {
            val audioFrame = initialSamples.removeFirst()
            val buffer = audioFrame.buffer
            val startSec = audioFrame.timestamp
            // Duration from the byte count, for example 19200 bytes is 19200/192000 = 1/10 s.
            val durationSec = bytesToTimestamp(buffer.remaining())
            val endSec = startSec.plus(durationSec)

            // Formatters that ended before this frame must be finished first
            val currentFormatter = activeFormatters.firstOrNull {
                it.endSec <= audioFrame.timestamp
            }

            if (currentFormatter != null) {
                // An EOF marker is fed so the ended formatter can finish. Any other frame only
                // drains the formatter, and only RETRY_LATER counts as not done.
                val success = if (audioFrame is FormatterEofHolder) {
                    feedSample(currentFormatter, audioFrame)
                } else {
                    when (drainFormatter(currentFormatter)) {
                        SingleAudioFormatter.ConvertResult.RETRY_LATER -> false

                        else -> true
                    }
                }
                // Stops while any ended formatter is still active, so no frame is matched to a
                // window until the earlier windows are gone.
                if (!success || activeFormatters.any { it.endSec <= audioFrame.timestamp }) {
                    initialSamples.addFirst(audioFrame)
                    break
                }
            }

            // Picks the formatter whose window contains the frame's start or overlaps the frame.
            val newFormatter = activeFormatters.firstOrNull {
                (it.startSec <= startSec || it.startSec < endSec) && it.endSec >= startSec
            }

            if (newFormatter == null) {
                outputSamples.add(audioFrame)
            } else {
                // The shared queue has no free input buffer, so the frame waits for the next
                // flush.
                if (bufferQueue.inputFreeBuffers == 0) {
                    initialSamples.addFirst(audioFrame)
                    break
                }

                // Zero-capacity frames, such as end markers, are fed whole with no splitting.
                if (buffer.capacity() == 0) {
                    if (!feedSample(newFormatter, audioFrame)) {
                        break
                    }
                    if (audioFrame !is FormatterEofHolder) {
                        initialSamples.addFirst(audioFrame)
                    }
                    continue
                }
                when {
                    // The frame starts before the window. The head before the window start passes
                    // through unfiltered and the rest is fed. For example, a gap of 1/100 s gives
                    // 1920 bytes, already a multiple of 4, so the fed part is stamped startSec +
                    // 1/100.
                    startSec < newFormatter.startSec -> {
                        val startBytes = (newFormatter.startSec.subtract(startSec))
                            .times(Rational(bytesPerSecond))
                            .toInt()
                        // Rounded down to whole 4-byte units so the split stays on an aligned
                        // boundary.
                        val startLimitBytes = startBytes - startBytes % alignment
                        buffer.position(startLimitBytes)
                        val startLimitSec = startSec.plus(Rational(startLimitBytes.toLong(), bytesPerSecond))
                        val startAudioFrame = SimpleAudioSamplesHolder(
                            timestamp = startLimitSec,
                            buffer = buffer.copyDirect()
                        )
                        // copyDirect left the position at the limit. Resetting the position and
                        // limit leaves only the head in the original frame.
                        buffer.position(0)
                        buffer.limit(startLimitBytes)

                        outputSamples.add(audioFrame)
                        if (!feedSample(newFormatter, startAudioFrame)) {
                            break
                        }
                    }
                    // The frame lies wholly inside the window. Once fed, its buffer is released
                    // here.
                    endSec < newFormatter.endSec -> {
                        if (feedSample(newFormatter, audioFrame)) {
                            audioFrame.release()
                            continue
                        }
                        break
                    }
                    else -> {
                        // Split the frame at the formatter's end: the head goes to the formatter,
                        // the tail is requeued with the formatter's end as its timestamp
                        val endLimitBytes = (endSec.subtract(newFormatter.endSec))
                            .times(Rational(bytesPerSecond))
                            .toInt()
                        // Example: a 19200-byte frame starts at 0 and the window ends at 0.05 s.
                        // That leaves 9600 bytes past the end, so a 9600-byte head is fed, then an
                        // end marker at 0.05, and a 9600-byte tail stamped 0.05 is requeued. A
                        // frame ending exactly at the window end gives 0 here, so all of it is the
                        // head.
                        val limitBytes = endLimitBytes - endLimitBytes % alignment
                        val originalLimit = buffer.limit()
                        buffer.limit(buffer.limit() - limitBytes)
                        val endBuffer = buffer.copyDirect()
                        val endAudioFrame = SimpleAudioSamplesHolder(
                            timestamp = startSec,
                            buffer = endBuffer
                        )
                        val eventAudioFrame = FormatterEofHolder(startSec.plus(bytesToTimestamp(endBuffer.remaining())))
                        buffer.limit(originalLimit)
                        buffer.position((originalLimit - limitBytes))

                        initialSamples.addFirst(audioFrame.copyWith(
                            newFormatter.endSec,
                            buffer.slice()
                        ))

                        if (feedSample(newFormatter, endAudioFrame)) {
                            if (feedSample(newFormatter, eventAudioFrame)) {
                                continue
                            } else {
                                break
                            }
                        } else {
                            // feedSample already put the head back at index 0. The marker goes to
                            // index 1, so the order stays head, end marker, tail.
                            initialSamples.add(1, eventAudioFrame)
                            break
                        }
                    }
                }
            }
        }

        val result = outputSamples.toList().also { outputSamples.clear() }
        if (this.position == null) {
            // The first output timestamp becomes the starting position. With no output, nothing is
            // returned and the position stays null.
            this.position = result.firstOrNull()?.timestamp ?: return emptyList()
        }
        // End markers are dropped, and the remaining frames are restamped back to back from the
        // running position. For example, two 9600-byte frames starting at 2 s get 2 s and 2.05 s.
        return result.filter { it !is FormatterEofHolder }.map { frame ->
            val position = position
                ?: throw IllegalArgumentException("Required value was null.")
            drained = frame.buffer.capacity() == 0
            frame.buffer.rewind()
            frame.copyWith(position, frame.buffer).also {
                this@AudioFormatterPipeline.position = position.plus(bytesToTimestamp(frame.buffer.remaining()))
            }
        }
    }

    /**
     * Flushes the formatter's native side without new input, but returns RETRY_LATER without
     * calling it when no input buffer is free. On FAILED or FINISHED the formatter moves to
     * finishedFormatters, which release still clears.
     */
    private fun drainFormatter(formatterData: FormatterData): SingleAudioFormatter.ConvertResult {
        if (bufferQueue.inputFreeBuffers == 0) {
            return SingleAudioFormatter.ConvertResult.RETRY_LATER
        }
        val formatter = formatterData.formatter
        val result = when (formatter.nativeFlush(formatter.handle)) {
            0 -> SingleAudioFormatter.ConvertResult.FINISHED
            1 -> SingleAudioFormatter.ConvertResult.SUCCESS
            2 -> SingleAudioFormatter.ConvertResult.FAILED
            3 -> SingleAudioFormatter.ConvertResult.RETRY_LATER
            else -> throw IllegalArgumentException("Not supported type")
        }
        if (result == SingleAudioFormatter.ConvertResult.FAILED ||
            result == SingleAudioFormatter.ConvertResult.FINISHED
        ) {
            finishedFormatters.add(formatterData.formatter)
            activeFormatters.remove(formatterData)
        }
        return result
    }

    override fun release() {
        initialSamples.forEach {
            it.release()
        }
        initialSamples.clear()

        outputSamples.forEach {
            it.release()
        }
        outputSamples.clear()

        activeFormatters.forEach { it.formatter.nativeClear(it.formatter.handle) }
        activeFormatters.clear()

        finishedFormatters.forEach { it.nativeClear(it.handle) }
        finishedFormatters.clear()
    }

    override fun isEndOfStream() = drained

    /**
     * Example: 192000 bytes is one second at 48000 × 4 bytes per second.
     */
    private fun bytesToTimestamp(bytes: Int) = Rational(bytes.toLong(), bytesPerSecond)

    /**
     * Copies from the position to the limit into a new direct buffer in native byte order. put
     * advances the source to its limit, so callers reset it afterwards.
     */
    private fun ByteBuffer.copyDirect(): ByteBuffer {
        val copy = ByteBuffer.allocateDirect(remaining())
            .order(ByteOrder.nativeOrder())
        copy.put(this)
        copy.rewind()
        return copy
    }

    /**
     * queueFrame replaces this list after each reset, and drainFormatter removes entries as they
     * finish.
     */
    private var activeFormatters = mutableListOf<FormatterData>()
    private val finishedFormatters = mutableListOf<SingleAudioFormatter>()
    private val initialSamples = LinkedList<AudioFrame>()
    /**
     * Filled by pass-through frames in flush and by the formatter listeners, and emptied at the
     * end of each flush.
     */
    val outputSamples = LinkedList<AudioFrame>()
    private val alignment = 4
    private val bytesPerSecond = 48000L * alignment
}
