/*
 * Effect source for a GIF at a Uri, reporting type 2 and keyed by the Uri string. provide() clones
 * it with the same UUID, decoder provider and Uri, and copies the render params only when they are
 * copyable.
 */
package app.effect.source

import android.net.Uri
import android.util.Size
import gl.render.CopyableRenderParamsProvider
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.UUID

class GifEffectSource(
    customUuid: UUID,
    val gifDecoderProvider: GifDecoderProvider,
    val uri: Uri,
    params: RenderParamsProvider
) : EffectSourceBase<GifEffectSource>(
    customUuid, params
) {

    override fun getType(): Int = 2

    override fun getCacheKey(): String = uri.toString()

    // Copyable params get their own copy, others are shared
    override fun provide(): GifEffectSource {
        val params = renderParamsProvider
        return if (params is CopyableRenderParamsProvider) {
            GifEffectSource(uuid, gifDecoderProvider, uri, params.createCopy())
        } else {
            GifEffectSource(uuid, gifDecoderProvider, uri, params)
        }
    }

    /**
     * Each call opens a new decoder from the Uri, so every renderer gets its own decoder.
     */
    @Throws(IllegalArgumentException::class)
    override fun createEffectRenderer(drawSize: Size): Renderer =
        FrameSequenceRenderer(gifDecoderProvider.openDecoder(uri), drawSize)
}
