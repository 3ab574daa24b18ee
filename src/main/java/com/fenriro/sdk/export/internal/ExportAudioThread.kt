package com.fenriro.sdk.export.internal

import android.content.Context
import android.os.ParcelUuid
import app.audio.encode.AudioEncoder
import app.audio.encode.Encoder
import app.audio.encode.MuxerWrapper
import app.audio.encode.SourceDataSink
import app.media.decode.EffectGroupBase
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.ve.media.ContinuousAudioDecodeWork

internal class ExportAudioThread(
    context: Context,
    audios: List<EffectInfo2>,
    private val encoder: Encoder.EncoderOptions,
    private val listener: Encoder.EncoderListener,
    private val audioFormatters: Map<ParcelUuid, EffectGroupBase>,
) : Thread("ExportAudioThread"), Encoder {

    private val decodeWork by lazy {
        ContinuousAudioDecodeWork(context, audios, {
            // Rewind so the encoder reads from the start. The timestamp goes from seconds to
            // microseconds, e.g. 1.5 → 1,500,000.
            it.buffer.rewind()
            (encoder as AudioEncoder).encodeBuffer(
                it.buffer,
                (it.timestamp.toDouble() * 1E6).toLong()
            )
            it.release()
        }, audioFormatters)
    }

    override fun getOutput(): SourceDataSink? = null

    /**
     * ExportAudioProcessor starts the thread when it builds it, so the audio track reaches the
     * muxer while the video is encoded. MuxerWrapper.stop() calls start() again to end the audio
     * stream, which this thread ends by itself when its sources run out: that call does nothing.
     */
    override fun start() {
        if (state == Thread.State.NEW) super.start()
    }

    override fun cancel() {
        decodeWork.stop()
    }

    /**
     * decode() returns when the work ends or is stopped. Only after that is the encoder stopped
     * and the muxer told audio is done.
     */
    override fun run() {
        decodeWork.decode()
        (encoder as AudioEncoder).stopEncoding()
        (listener as MuxerWrapper).onAudioEncodingFinished()
    }
}
