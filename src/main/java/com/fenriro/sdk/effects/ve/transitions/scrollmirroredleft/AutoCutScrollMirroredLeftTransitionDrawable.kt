/*
 * Supplies an internal transition drawable whose renderer is a
 * ScrollMirroredLeftTransitionRenderer for the draw size and the inherited durationSec; all other
 * behaviour comes from BaseTransitionEffectDrawable.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroredleft

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

internal class AutoCutScrollMirroredLeftTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return ScrollMirroredLeftTransitionRenderer(drawSize, durationSec)
    }

    override fun toString() = "AutoCutScrollMirroredLeftTransitionDrawable($durationSec ms)"
}
