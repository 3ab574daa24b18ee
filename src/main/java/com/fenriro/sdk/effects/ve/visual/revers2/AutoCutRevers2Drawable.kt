/*
 * Hands the base visual-effect drawable a new Revers2Render built for the draw size it passes in.
 */
package com.fenriro.sdk.effects.ve.visual.revers2

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

public class AutoCutRevers2Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = Revers2Render(drawSize)
}
