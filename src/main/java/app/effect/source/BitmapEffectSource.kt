/*
 * Effect source that draws a fixed Bitmap through BitmapTextureRenderer; it reports type 10.
 * provide() clones it with the same UUID and bitmap, copying render params only when they are
 * copyable.
 */
package app.effect.source

import android.graphics.Bitmap
import android.util.Size
import gl.render.CopyableRenderParamsProvider
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.UUID

class BitmapEffectSource(
    customUuid: UUID,
    val bitmap: Bitmap,
    params: RenderParamsProvider
) : EffectSourceBase<BitmapEffectSource>(customUuid, params) {

    override fun getType(): Int = 10

    /**
     * Sources that share one Bitmap object share this key.
     */
    override fun getCacheKey(): String = bitmap.toString()

    // Copyable params get their own copy, others are shared
    override fun provide(): BitmapEffectSource {
        val params = renderParamsProvider
        return if (params is CopyableRenderParamsProvider) {
            // The clone keeps the original's UUID, so copy and original report the same identity.
            BitmapEffectSource(uuid, bitmap, params.createCopy())
        } else {
            BitmapEffectSource(uuid, bitmap, params)
        }
    }

    override fun createEffectRenderer(drawSize: Size): Renderer = BitmapTextureRenderer(bitmap, drawSize)

}
