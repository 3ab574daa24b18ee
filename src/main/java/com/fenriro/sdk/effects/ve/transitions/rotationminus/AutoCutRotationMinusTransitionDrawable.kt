/*
 * Supplies a transition drawable whose renderer is a RotationMinusTransitionRenderer for the given
 * draw size and the inherited durationSec; all other behaviour comes from
 * BaseTransitionEffectDrawable.
 */
package com.fenriro.sdk.effects.ve.transitions.rotationminus

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

internal class AutoCutRotationMinusTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return RotationMinusTransitionRenderer(drawSize, durationSec)
    }

    override fun toString() = "AutoCutRotationMinusTransitionDrawable($durationSec ms)"
}
