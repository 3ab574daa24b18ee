/*
 * Wraps the retraction-minus transition as a transition drawable: from a draw size and the
 * duration held by the base class, it creates the retraction OpenGL renderer.
 */
package com.fenriro.sdk.effects.ve.transitions.retractionminus

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutRetractionMinusTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(
    duration
) {
    override fun createEffectRenderer(drawSize: Size): Renderer = RetractionMinusTransitionRenderer(
        drawSize,
        durationSec
    )

    override fun toString(): String {
        return "AutoCutRetractionMinusTransitionDrawable($durationSec ms)"
    }
}
