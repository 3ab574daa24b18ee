/*
 * Supplies BaseVisualEffectDrawable with a FirefliesRender sized to the requested drawSize,
 * building a new one on each call.
 */
package com.fenriro.sdk.effects.ve.visual.fireflies

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutFirefliesDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return FirefliesRender(drawSize)
    }
}
