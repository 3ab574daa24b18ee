/*
 * Supplies the second glitch effect by creating a Glitch2Renderer for each requested draw size.
 */
package com.fenriro.sdk.effects.ve.visual.glitch

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class Glitch2Drawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return Glitch2Renderer(drawSize)
    }

}
