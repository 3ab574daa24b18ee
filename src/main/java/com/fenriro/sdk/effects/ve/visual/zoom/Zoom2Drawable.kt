/*
 * Supplies the base visual-effect drawable with a new Zoom2Renderer built for whatever draw size
 * it requests.
 */
package com.fenriro.sdk.effects.ve.visual.zoom

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class Zoom2Drawable() : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return Zoom2Renderer(drawSize)
    }
}
