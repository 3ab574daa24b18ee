/*
 * Supplies the glitch effect to the base drawable by building a GlitchRenderer for the draw size.
 */
package com.fenriro.sdk.effects.ve.visual.glitch

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class GlitchDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer =
        GlitchRenderer(drawSize)
}
