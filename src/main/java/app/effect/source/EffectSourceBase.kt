/*
 * Common base for effect sources: it stores the UUID and render-params provider given at
 * construction and exposes them through the EffectSource getters. Subclasses supply type, cache
 * key, renderer and provide().
 */
package app.effect.source

import app.media.Provider
import gl.render.EffectSource
import gl.render.RenderParamsProvider
import java.util.UUID

abstract class EffectSourceBase<T: Any>(
    customUuid: UUID,
    params: RenderParamsProvider
) : EffectSource, Provider<T> {

    private val uuid: UUID = customUuid

    override fun getUuid(): UUID = uuid

    private val renderParamsProvider: RenderParamsProvider = params

    override fun getRenderParamsProvider(): RenderParamsProvider = renderParamsProvider
}
