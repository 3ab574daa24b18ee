/*
 * Supplies the dynamic pixelation effect by returning a new PixelDynamicRenderer built for the
 * given draw size.
 */
package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class PixelDynamicDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return PixelDynamicRenderer(drawSize)
    }
}
