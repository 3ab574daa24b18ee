/*
 * Hooks the cathode shader into the visual-effect drawable base: createEffectRenderer returns a
 * new CathodeRenderer sized to drawSize.
 */
package com.fenriro.sdk.effects.ve.visual.cathode

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class CathodeDrawable() : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer =
        CathodeRenderer(drawSize)
}
