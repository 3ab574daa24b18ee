/*
 * Singleton factory that picks a video decoder by the type of the output event. FrameDecodeEvent
 * gets an FFmpegVideoDecoder fed with that event's callback. SurfaceSync gets a VideoFrameDecoder
 * that takes the SurfaceSync itself. Every choice is logged with the decoder class and output
 * type.
 */
package app.editor.state

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.decode.DecoderFactory
import app.media.decode.FrameDecodeEvent
import app.media.decode.PipelineEvent
import app.media.decode.SurfaceSync
import app.media.decode.VideoDecoder
import app.media.decode.VideoFrameDecoder
import com.fenriro.sdk.ve.media.FFmpegVideoDecoder

object VideoDecoderFactory : DecoderFactory {

    override fun createDecoder(
        context: Context,
        sourceUri: Uri,
        output: PipelineEvent,
        formatListener: VideoDecoder.DecoderCallback
    ): VideoDecoder {
        // This when expression has no else branch, so it must cover every PipelineEvent subtype. A
        // new subtype needs its own branch here before this compiles.
        val decoder = when (output) {
            is FrameDecodeEvent -> {
                FFmpegVideoDecoder(
                    context,
                    sourceUri,
                    6,
                    output.callback,
                    formatListener,
                )
            }
            is SurfaceSync -> {
                VideoFrameDecoder(
                    context,
                    sourceUri,
                    output,
                    formatListener
                )
            }
        }
        // Logs the concrete decoder class and the output type to show which path was taken.
        Log.d(
            "VideoDecoderFactory",
            "Select ${decoder.javaClass.name} decoder with ${output::class.simpleName} output"
        )
        return decoder
    }
}
