/*
 * Wraps the infinity-plus transition as a transition drawable: it keeps the duration held by the
 * base class and, given a draw size, builds the matching OpenGL renderer with that duration.
 */
package com.fenriro.sdk.effects.ve.transitions.infinityplus

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutInfinityPlusTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(
    duration
) {
    override fun createEffectRenderer(drawSize: Size): Renderer = InfinityPlusTransitionRenderer(
        drawSize,
        durationSec
    )

    override fun toString(): String {
        return "AutoCutInfinityPlusTransitionDrawable($durationSec ms)"
    }
}
