/*
 * Picks a VideoDecoder by the kind of output: a SurfaceSync output gets a VideoFrameDecoder, and a
 * FrameDecodeEvent output gets an FFmpegVideoDecoder fed the event's callback. As an object it is
 * one shared instance for all players.
 */
package app.playback.timeline

import android.content.Context
import android.net.Uri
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
    ) : VideoDecoder {
        // With no else branch, this when expression compiles only because the two cases cover
        // every PipelineEvent subtype.
        return when (output) {
            is SurfaceSync -> VideoFrameDecoder(context, sourceUri, output, formatListener)
            is FrameDecodeEvent -> FFmpegVideoDecoder(context, sourceUri, 1, output.callback, formatListener)
        }
    }
}
