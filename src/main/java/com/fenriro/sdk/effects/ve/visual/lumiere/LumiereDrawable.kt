/*
 * Supplies this drawable's effect renderer: a LumiereRenderer built for the given draw size.
 */
package com.fenriro.sdk.effects.ve.visual.lumiere

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class LumiereDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = LumiereRenderer(drawSize)
}
