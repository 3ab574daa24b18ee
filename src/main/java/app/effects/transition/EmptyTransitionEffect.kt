/*
 * Transition whose renderer's render and release do nothing. It reports type 8 and uses its class
 * name as the cache key.
 */
package app.effects.transition

import android.util.Size
import gl.render.EffectSource
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.nio.FloatBuffer
import java.util.UUID

/**
 * Nope effect
 */
class EmptyTransitionEffect : EffectSource {
    /**
     * A new UUID is made for each instance, so two instances have different ids but the same cache
     * key.
     */
    private val uuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = uuid

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return EmptyRenderer()
    }

    override fun getCacheKey(): String = this.javaClass.simpleName

    /**
     * Every instance returns the same shared EmptyFloatBufferProvider.
     */
    override fun getRenderParamsProvider(): RenderParamsProvider = EmptyFloatBufferProvider.INSTANCE

    override fun getType() = 8

    private class EmptyRenderer : Renderer {
        override fun render(
            input: Int,
            output: Int,
            params: FloatBuffer,
            timeLocalSec: Float,
            timeGlobalSec: Float
        ) {
        }

        override fun release() {
        }
    }
}
