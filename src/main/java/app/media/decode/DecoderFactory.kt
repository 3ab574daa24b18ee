package app.media.decode

import android.content.Context
import android.net.Uri

/**
 * Creates [VideoDecoder] instances.
 */
interface DecoderFactory {
    /**
     * @param uri address of video asset
     * @param pipelineEvent receiver of pipeline events
     * @param callback receiver of the decoder callbacks, see [VideoDecoder.DecoderCallback]
     */
    fun createDecoder(context: Context, uri: Uri, pipelineEvent: PipelineEvent, callback: VideoDecoder.DecoderCallback): VideoDecoder
}
