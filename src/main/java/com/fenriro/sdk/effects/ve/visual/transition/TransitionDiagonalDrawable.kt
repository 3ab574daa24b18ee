/*
 * Hands the base visual-effect drawable a new TransitionDiagonalRenderer built for the draw size
 * it passes in.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

public class TransitionDiagonalDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = TransitionDiagonalRenderer(drawSize)
}
