/*
 * Supplies a public transition drawable that creates a RotationPlusTransitionRenderer for the draw
 * size and the inherited durationSec; everything else is inherited from
 * BaseTransitionEffectDrawable.
 */
package com.fenriro.sdk.effects.ve.transitions.rotationplus

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutRotationPlusTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return RotationPlusTransitionRenderer(drawSize, durationSec)
    }

    override fun toString() = "AutoCutRotationPlusTransitionDrawable($durationSec ms)"
}
