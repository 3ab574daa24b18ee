/*
 * Hands BaseVisualEffectDrawable a Transition4Renderer built for the current drawing size.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class Transition4Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = Transition4Renderer(drawSize)
}
