/*
 * Supplies the Soul effect by returning a new SoulRenderer built for the requested draw size.
 */
package com.fenriro.sdk.effects.ve.visual.soul

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class SoulDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return SoulRenderer(drawSize)
    }
}
