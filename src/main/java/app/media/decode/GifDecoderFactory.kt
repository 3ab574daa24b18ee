/*
 * Opens a GIF decoder for a URI by building an FFmpegGifDecoder backed by the frame cache given at
 * construction.
 */
package app.media.decode

import android.content.Context
import android.net.Uri
import app.effect.source.GifDecoder
import app.effect.source.GifDecoderProvider
import com.fenriro.sdk.ve.media.FFmpegGifDecoder

class GifDecoderFactory(
    private val context: Context,
    private val cache: FrameCache
) : GifDecoderProvider {
    override fun openDecoder(uri: Uri): GifDecoder = FFmpegGifDecoder(context, uri, cache)
}
