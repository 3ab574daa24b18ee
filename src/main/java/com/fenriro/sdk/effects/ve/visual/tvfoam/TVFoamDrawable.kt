package com.fenriro.sdk.effects.ve.visual.tvfoam

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

/**
 * Drawable for the 'TV Foam' visual effect.
 * @see [TVFoamRenderer]
 */
class TVFoamDrawable : BaseVisualEffectDrawable() {
    /**
     * Each call builds a new TVFoamRenderer for the given size.
     */
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return TVFoamRenderer(drawSize)
    }
}
