/*
 * Base for visual effects: construction throws IllegalArgumentException unless the license manager
 * supports the id that the registry maps to the concrete class. Each instance gets its own random
 * UUID, while every instance of a class shares one cache key.
 */
package com.fenriro.sdk.effects.ve.visual

import android.util.Size
import app.effects.catalog.EffectRegistry
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import gl.render.EffectSource
import gl.render.Renderer
import gl.render.RenderParamsProvider
import java.util.UUID

abstract class BaseVisualEffectDrawable : EffectSource {

    private val mUuid: UUID = UUID.randomUUID()

    init {
        require(
            FenriroLicenseManager.isFeatureSupported(
                EffectRegistry.getIdForClass(javaClass)
            )
        ) { "Not available" }
    }

    override fun getCacheKey(): String = javaClass.name

    override fun getUuid(): UUID = mUuid

    override fun getType(): Int = 1

    override abstract fun createEffectRenderer(drawSize: Size): Renderer

    override fun getRenderParamsProvider(): RenderParamsProvider {
        return RenderParamsProvider { null }
    }
}
