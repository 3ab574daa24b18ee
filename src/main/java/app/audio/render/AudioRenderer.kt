/*
 * Defines an audio renderer that extends o1 and implements x_2.c. It supplies a two-stage
 * processor chain and builds an x_2 audio sink from the flags it receives. The three
 * single-argument overrides return their argument unchanged, and e always returns zero.
 */
package app.audio.render

import android.content.Context
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioSink
import t.q.a.c.f3.g0
import t.q.a.c.f3.h0
import t.q.a.c.f3.p
import t.q.a.c.f3.x_2
import t.q.a.c.j2
import t.q.a.c.o1

class AudioRenderer(
    context: Context,
    listener: h0.a
) : o1(context), x_2.c {

    val effectProcessor = h0(listener)

    override fun b(): Array<AudioProcessor> {
        val resampler = g0().apply {
            b = 48000
        }
        // The g0 instance comes before effectProcessor, which is the same public instance declared
        // above.
        return arrayOf(resampler, effectProcessor)
    }

    override fun e(): Long = 0L

    override fun g(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
        enableOffload: Boolean
    ): AudioSink {
        val defaultAudioCapabilities = p.a(context)
        val audioOffloadMode = x_2.e()
        audioOffloadMode.a = t.q.a.g.b.b.G0(defaultAudioCapabilities, p.c)
        // The renderer passes itself as the x_2.c callback, and the offload flag is stored as an
        // integer: 1 when enabled, 0 otherwise.
        audioOffloadMode.b = this
        audioOffloadMode.c = enableFloatOutput
        audioOffloadMode.d_3 = enableAudioTrackPlaybackParams
        audioOffloadMode.e = if (enableOffload) 1 else 0
        return x_2(audioOffloadMode)
    }

    override fun a(positionUs: Long) = positionUs

    override fun f(enabled: Boolean) = enabled

    override fun d(playbackParameters: j2) = playbackParameters
}
