/*
 * Supplies the Polaroid effect by returning a new PolaroidRenderer built for the requested draw
 * size.
 */
package com.fenriro.sdk.effects.ve.visual.polaroid

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class PolaroidDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return PolaroidRenderer(drawSize)
    }
}
