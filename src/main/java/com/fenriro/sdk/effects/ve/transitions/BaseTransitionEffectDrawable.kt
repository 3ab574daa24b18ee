package com.fenriro.sdk.effects.ve.transitions

import android.util.Size
import gl.render.EffectSource
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.UUID

abstract class BaseTransitionEffectDrawable(
    val durationSec: Float
) : EffectSource {

    /**
     * Random for each instance. The cache key is only the class name, so all instances of a
     * transition type share it.
     */
    override val uuid = UUID.randomUUID()

    // effect type id of transitions
    override val type: Int
        get() = 8

    // transitions pass no extra render params
    override val renderParamsProvider: RenderParamsProvider
        get() = RenderParamsProvider { null }

    override val cacheKey: String
        get() = this::class.java.name

    abstract override fun createEffectRenderer(format: Size): Renderer
}
