/*
 * Wraps each buffer converted by the native formatter into a shared buffer with a Rational
 * timestamp and hands it, tagged with the formatter's uuid, to the formatter's frame listener.
 */
package app.media.decode

import app.editor.state.AudioFrameParams
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.SingleAudioFormatter
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Interop with native audio processor. Collect converted audio data slices.
 */
class NativeAudioListener(
    private val formatter: SingleAudioFormatter
) : SingleAudioFormatter.NativeListener {

    override fun onAudioBufferConverted(
        dataIndex: Int,
        data: ByteBuffer,
        presentationTimeSecNum: Long,
        presentationTimeSecDen: Long,
        samples: Int, // interleaved channels. e.g. LRLRLRLR... // 4 frames, 8 samples.
    ) {
        data.rewind()
        // Rewinding and limiting to samples × bytesPerFrame exposes only the converted bytes to
        // readers.
        data.limit(samples * formatter.bytesPerFrame)

        // refCount starts at 1 for the single holder created here.
        val sharedAudioBuffer = formatter.SharedAudioBuffer(
            timestampSec = Rational(presentationTimeSecNum, presentationTimeSecDen),
            buffer = data,
            dataIndex = dataIndex,
            refCount = AtomicInteger(1),
        )

        // Adds the buffer's duration, bytes over sampleRate × bytesPerFrame, so the timestamp
        // marks its end; e.g. 4096 bytes at 48000 Hz with 4-byte frames adds 4096/192000 s, about
        // 21.3 ms.
        sharedAudioBuffer.timestampSec += Rational(
            data.limit().toLong(),
            formatter.inFormat.sampleRate.toLong() *
                    formatter.bytesPerFrame
        ) // frame = channel * bytes per sample.

        formatter.frameListener.invoke(
            AudioFrameParams(
                formatter.uuid, sharedAudioBuffer
            )
        )
    }

}
