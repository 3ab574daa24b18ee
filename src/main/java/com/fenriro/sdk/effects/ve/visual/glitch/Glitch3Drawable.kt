package com.fenriro.sdk.effects.ve.visual.glitch

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class Glitch3Drawable : BaseVisualEffectDrawable() {

    /**
     * Each call creates a new Glitch3Renderer sized to drawSize.
     */
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return Glitch3Renderer(drawSize.width, drawSize.height)
    }
}
