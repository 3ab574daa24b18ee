/*
 * Hooks the acid shader into the visual-effect drawable base: createEffectRenderer returns a new
 * AcidRenderer sized to drawSize.
 */
package com.fenriro.sdk.effects.ve.visual.acid

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AcidDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer =
        AcidRenderer(drawSize)
}
