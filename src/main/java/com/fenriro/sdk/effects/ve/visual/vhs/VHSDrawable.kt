/*
 * Supplies the base visual-effect drawable with a new VHSRenderer built for whatever draw size it
 * requests.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class VHSDrawable() : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return VHSRenderer(drawSize)
    }
}
