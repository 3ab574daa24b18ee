/*
 * Effect source that draws a fixed Bitmap through BitmapTextureRenderer. provide() clones it with
 * the same UUID and bitmap, copying render params only when they are copyable, and otherwise
 * sharing them.
 */
package app.effect.source

import android.graphics.Bitmap
import android.util.Size
import gl.render.CopyableRenderParamsProvider
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.UUID

class StillBitmapEffectSource(
    customUuid: UUID,
    val bitmap: Bitmap,
    params: RenderParamsProvider
) : EffectSourceBase<StillBitmapEffectSource>(customUuid, params) {

    /**
     * In the shown code, this type value (7 here, 10 in BitmapEffectSource) is the only difference
     * from BitmapEffectSource.
     */
    override fun getType(): Int = 7

    override fun getCacheKey(): String = bitmap.toString()

    // Copyable params get their own copy, others are shared
    override fun provide(): StillBitmapEffectSource {
        val params = renderParamsProvider
        return if (params is CopyableRenderParamsProvider) {
            StillBitmapEffectSource(uuid, bitmap, params.createCopy())
        } else {
            StillBitmapEffectSource(uuid, bitmap, params)
        }
    }

    override fun createEffectRenderer(drawSize: Size): Renderer = BitmapTextureRenderer(bitmap, drawSize)
}
