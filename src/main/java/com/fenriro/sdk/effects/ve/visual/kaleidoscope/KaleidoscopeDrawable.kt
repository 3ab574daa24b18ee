/*
 * Supplies this drawable's effect renderer: a KaleidoscopeRenderer built for the given draw size.
 */
package com.fenriro.sdk.effects.ve.visual.kaleidoscope

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class KaleidoscopeDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer =
        KaleidoscopeRenderer(drawSize)
}
