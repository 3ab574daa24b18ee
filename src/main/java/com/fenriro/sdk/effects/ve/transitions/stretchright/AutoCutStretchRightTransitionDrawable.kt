/*
 * Transition drawable that builds a StretchRightTransitionRenderer for the draw size and hands it
 * the inherited durationSec, which the shader uses to time the stretch.
 */
package com.fenriro.sdk.effects.ve.transitions.stretchright

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutStretchRightTransitionDrawable(duration: Float) :
    BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer =
        StretchRightTransitionRenderer(drawSize, durationSec)

    override fun toString(): String =
        "AutoCutStretchRightTransitionDrawable($durationSec ms)"
}
