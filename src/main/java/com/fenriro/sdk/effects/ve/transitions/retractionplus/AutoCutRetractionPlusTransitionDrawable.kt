/*
 * Wraps the retraction-plus transition as a transition drawable: from a draw size and the duration
 * held by the base class, it creates the matching retraction OpenGL renderer.
 */
package com.fenriro.sdk.effects.ve.transitions.retractionplus

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutRetractionPlusTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(
    duration
) {
    override fun createEffectRenderer(drawSize: Size): Renderer = RetractionPlusTransitionRenderer(
        drawSize,
        durationSec
    )

    override fun toString(): String {
        return "AutoCutRetractionPlusTransitionDrawable($durationSec ms)"
    }
}
