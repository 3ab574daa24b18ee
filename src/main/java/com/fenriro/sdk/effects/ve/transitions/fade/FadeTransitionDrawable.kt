/*
 * Supplies the fade transition's renderer: when the base class asks for one, it builds a
 * FadeTransitionRenderer for drawSize using durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.fade

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class FadeTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return FadeTransitionRenderer(drawSize, durationSec)
    }
}
