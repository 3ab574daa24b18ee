/*
 * Base for transition effects that carry a duration. Each instance gets its own random UUID, but
 * the cache key is the concrete class name, so all instances of one subclass share it.
 */
package com.fenriro.sdk.effects.ve.transitions

import android.util.Size
import gl.render.EffectSource
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.UUID

abstract class BaseTransitionEffectDrawable(
    val durationSec: Float
) : EffectSource {

    private val uuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = uuid

    // effect type id of transitions
    override fun getType(): Int = 8

    // transitions pass no extra render params
    override fun getRenderParamsProvider(): RenderParamsProvider = RenderParamsProvider { null }

    override fun getCacheKey(): String = this::class.java.name

    abstract override fun createEffectRenderer(format: Size): Renderer
}
