/*
 * Builds frame renderers that wrap a host-created renderer of the requested size in a
 * MaskOnVideoRenderer, and reports readiness by asking the host.
 */
package app.effects.gl

import android.util.Size
import app.media.RendererHost
import app.media.ResolutionCalculator
import com.fenriro.sdk.core.params.ConsistencyMode
import kotlin.math.min

class EffectRendererFactory(
    private val effectPlayerProvider: RendererHost,
    private val mediaSizeResolver: ResolutionCalculator,
) : RendererFactory {
    override fun createRenderer(
        width: Int,
        height: Int,
        consistencyMode: ConsistencyMode,
    ): EffectFrameRenderer {
        return MaskOnVideoRenderer(
            effectPlayerProvider.createRenderer(Size(width, height)),
            mediaSizeResolver,
            min(width, height),
            consistencyMode
        )
    }

    override fun isReady(): Boolean = effectPlayerProvider.isReady()
}
