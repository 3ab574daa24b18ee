/*
 * Wraps the into-dark transition as a transition drawable: from a draw size and the duration held
 * by the base class, it creates the fade-to-black OpenGL renderer.
 */
package com.fenriro.sdk.effects.ve.transitions.intoDark

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutIntoDarkTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(
    duration
) {
    override fun createEffectRenderer(drawSize: Size): Renderer = IntoDarkTransitionRenderer(
        drawSize,
        durationSec
    )

    override fun toString(): String {
        return "AutoCutIntoDarkTransitionDrawable($durationSec ms)"
    }
}
