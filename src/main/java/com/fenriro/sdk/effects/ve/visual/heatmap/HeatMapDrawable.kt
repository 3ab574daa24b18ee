/*
 * Supplies this drawable's effect renderer: a HeatMapRenderer built for the given draw size.
 */
package com.fenriro.sdk.effects.ve.visual.heatmap

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class HeatMapDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = HeatMapRenderer(drawSize)
}
