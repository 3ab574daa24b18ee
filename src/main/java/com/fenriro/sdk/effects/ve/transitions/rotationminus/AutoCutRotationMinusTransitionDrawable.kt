/*
 * Supplies a transition drawable whose renderer is a RotationMinusTransitionRenderer for the given
 * draw size and the inherited durationSec; all other behaviour comes from
 * BaseTransitionEffectDrawable.
 */
package com.fenriro.sdk.effects.ve.transitions.rotationminus

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import unnamed.EffectRenderer

internal class AutoCutRotationMinusTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return RotationMinusTransitionRenderer(drawSize, durationSec)
    }

    override fun toString() = "AutoCutRotationMinusTransitionDrawable($durationSec ms)"
}
