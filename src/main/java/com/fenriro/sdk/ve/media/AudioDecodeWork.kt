/*
 * Decodes an audio source into one buffer of samples, using decoders from the FFmpeg factory, and
 * clamps the requested start and end times to the probed length of the source. Construction probes
 * the duration first and then builds the callbacks and decoders. decode runs the decoders in list
 * order and packages the samples, channel count, sample rate and trimmed length.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import app.media.audio.DurationProbe
import app.media.decode.AudioDecoderFactory
import app.media.decode.DecoderFormatListener
import app.media.decode.FrameTrimmer
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

class AudioDecodeWork private constructor(
    private val context: Context,
    private val sourceUri: Uri,
    mode: Mode,
    factory: AudioDecoderFactory,
    startSec: Rational,
    endSec: Rational,
) {
    /**
     * lateinit: reading this or format before something assigns it throws
     * UninitializedPropertyAccessException, and decode reads both when it returns data.
     */
    lateinit var decodedSamples: ByteBuffer
    lateinit var format: AudioDecoder.Format
    /**
     * Length of the trimmed range in nanoseconds, fixed once in init.
     */
    val durationNs: Long
    /**
     * Index of the decoder currently being played; decode updates it before each play so
     * currentDecoder points at the active one.
     */
    private var currentIndex: Int = 0

    init {
        val durationMs = DurationProbe(isVideo = false)
            .getDurationMillis(context, sourceUri, null)
        val duration = Rational(durationMs, 1000)
        val endLimited = if (endSec > duration) duration else endSec
        val startLimited = if (startSec > duration) duration else startSec
        // Example: a 10 s source with start 2 and the default end of Long.MAX_VALUE clamps end to
        // 10, so (10 − 2) × 1,000,000,000 gives 8,000,000,000 ns.
        val durationToSet = endLimited.subtract(startLimited) * Rational(TimeUnit.SECONDS.toNanos(1), 1)
        durationNs = durationToSet.toLong()
    }

    /**
     * These properties are initialized after the init block because of textual order, so
     * durationNs is already set when the decoders are created.
     */
    private val decoderCallback = DecoderFormatListener(this)
    private val formatListener = FrameTrimmer(this, startSec, endSec)
    private val decoders: List<AudioDecoder> = factory.createDecoders(
        context,
        sourceUri,
        decoderCallback,
        formatListener,
        mode.format,
        disableAndroidAudioDecoder = true,
    )

    /**
     * Reflects currentIndex at the moment of access, not at construction.
     */
    val currentDecoder
        get() = decoders[currentIndex]

    companion object {
        fun decode(
            context: Context,
            sourceUri: Uri,
            mode: Mode = Mode.NORMALIZED,
            startSec: Rational = Rational(),
            endSec: Rational = Rational(Long.MAX_VALUE, 1),
        ): AudioData? {
            val work = AudioDecodeWork(
                context,
                sourceUri,
                mode,
                AudioDecoderFactory.ffmpegFactory,
                startSec,
                endSec,
            )
            // takeWhile plays decoders one at a time and stops at the first play that is not
            // FINISHED; later decoders are never played.
            val decodeFinishedDecoders = work.decoders
                .withIndex()
                .takeWhile { (index, d) ->
                    work.currentIndex = index
                    // Identity comparison against the enum constant.
                    d.play() === MediaDecoder.PlayResult.FINISHED
                }

            // Decoded data is returned only when decoding stopped before every decoder finished
            if (decodeFinishedDecoders.size != work.decoders.size) {
                // Every decoder is cleared, including ones that were never played.
                work.decoders.forEach { it.clear() }

                return AudioData(
                    work.decodedSamples,
                    work.format.channelCount,
                    work.format.sampleRate,
                    work.durationNs
                )
            } else {
                return null
            }
        }
    }

    /**
     * Each mode supplies the Format requested from the factory; NORMALIZED is the default for
     * decode.
     */
    enum class Mode(val format: AudioDecoder.Format) {
        AS_IS(
            AudioDecoder.Format(
                2,
                -1,
                -1
            )
        ),
        NORMALIZED(
            AudioDecoder.Format(
                2,
                2,
                48000
            )
        ),
        REDUCED(
            AudioDecoder.Format(
                2,
                1,
                400
            )
        ),
    }
}
