package ly.img.android.pesdk.utils

import android.media.MediaCodec
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import sdk.editor.android.lib.ui.units.TimeUtils
import app.audio.pcm.PCMAudioData

/**
 * Receives the decoded samples while [PCMAudioData] fills its buffer and stores them in the
 * cache of the audio data while holding its write lock.
 *
 * @property[beforeDeadlineRef] set to whether the next pull time of the source is before the deadline.
 * @property[bufferListener] the page that receives the samples.
 * @property[audioData] the audioData the listener is working with.
 */
class PCMAudioDataFillBufferLambda(
        private val beforeDeadlineRef: Ref.BooleanRef,
        private val bufferListener: PCMAudioData.Page,
        private val audioData: PCMAudioData,
        startNano: Long,
        endNano: Long,
        private val deadlineNano: Long, // The deadline in Nano seconds
) : Function2<MediaCodec.BufferInfo, ShortArray, Unit> {

    /**
     * Called with the decoded samples.
     *
     * @param rawInfo the buffer info of the samples
     * @param rawData the samples as ShortArray
     */
    override fun invoke(rawInfo: MediaCodec.BufferInfo, rawData: ShortArray) {

        val sampleRate = audioData.source.sampleRate
        val numberOfChannels = audioData.source.channelCount
        // Converts the buffer's microsecond timestamp to nanoseconds, so 1,500 µs becomes
        // 1,500,000 ns.
        val presentTimeNano = TimeUtils.convert(rawInfo.presentationTimeUs,
                TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS)

        val nextPullTimeInNano = audioData.source.nextPullTimeInNano

        // Set on every call, before any locking, from the source's next pull time.
        beforeDeadlineRef.element = nextPullTimeInNano < deadlineNano

        val aSampleListener = bufferListener
        val rwLock = audioData.rwLock


        val readHoldCount: Int
        val readLock = rwLock.readLock()
        // A read lock cannot be upgraded, so taking the write lock while holding read holds would
        // block forever. Every read hold is released first. If the thread already owns the write
        // lock, reentry is allowed and nothing is released.
        readHoldCount = if (rwLock.writeHoldCount == 0) rwLock.readHoldCount else 0

        for (i in 0 until readHoldCount) {
            readLock.unlock()
        }

        // Access the data storage!
        val writeLock = rwLock.writeLock()
        writeLock.lock()
        try {
            audioData.cache.fillSamples(
                    rawData,
                    aSampleListener,
                    sampleRate,
                    numberOfChannels,
                    presentTimeNano)
        } finally {
            // Read holds are restored before the write lock is released. This downgrades the lock,
            // so no other writer can run between the write and the caller's continued reads.
            for (i in 0 until readHoldCount) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }
}
