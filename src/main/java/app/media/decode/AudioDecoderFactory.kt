/*
 * Builds the audio decoders for one source from a context, the source Uri, optional format and
 * frame listeners, a wanted output format and a flag. The default in the companion returns a list
 * holding one FFmpegAudioDecoder.
 */
package app.media.decode

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.AudioDecoder.Format
import com.fenriro.sdk.ve.media.FFmpegAudioDecoder

internal fun interface AudioDecoderFactory {
    /**
     * The return type is a list, so an implementation may return more than one decoder for a
     * source.
     */
    fun createDecoders(
        context: Context,
        sourceUri: Uri,
        formatListener: AudioDecoder.FormatListener?,
        frameListener: AudioDecoder.DecoderCallback,
        outFormat: Format,
        disableAndroidAudioDecoder: Boolean
    ): List<AudioDecoder>

    companion object {
        // Passes every argument unchanged, including disableAndroidAudioDecoder, to the
        // FFmpegAudioDecoder constructor.
        val ffmpegFactory: AudioDecoderFactory = object : AudioDecoderFactory {
            override fun createDecoders(
                context: Context,
                sourceUri: Uri,
                formatListener: AudioDecoder.FormatListener?,
                frameListener: AudioDecoder.DecoderCallback,
                outFormat: Format,
                disableAndroidAudioDecoder: Boolean
            ): List<AudioDecoder> = listOf(
                FFmpegAudioDecoder(
                    context,
                    sourceUri,
                    formatListener,
                    frameListener,
                    outFormat,
                    disableAndroidAudioDecoder
                )
            )
        }
    }
}
