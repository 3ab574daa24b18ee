/*
 * Opens a GifDecoder for a GIF Uri; GifEffectSource calls this once per renderer.
 */
package app.effect.source

import android.net.Uri

interface GifDecoderProvider {
    fun openDecoder(gifUri: Uri): GifDecoder
}
