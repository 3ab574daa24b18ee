/*
 * Supplies the spin transition's renderer: on request it builds a SpinRenderer for drawSize using
 * durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.spinright

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class SpinTransitionDrawable(duration: Float) :
    BaseTransitionEffectDrawable(duration) {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return SpinRenderer(drawSize, durationSec)
    }
}
