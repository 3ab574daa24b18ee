package app.media

import android.util.Size

/**
 * Minimal interface for effect renderer operations.
 */
interface RendererHost {
    /**
     * getRenderer() may return null, so callers must handle having no renderer.
     */
    fun isReady(): Boolean
    fun createRenderer(initialSize: Size): EffectRenderer
    fun getRenderer(): EffectRenderer?
    fun release()
}
