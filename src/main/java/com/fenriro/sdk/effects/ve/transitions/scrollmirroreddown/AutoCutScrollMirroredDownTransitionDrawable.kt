/*
 * Supplies a transition drawable that renders through a ScrollMirroredDownTransitionRenderer built
 * from the draw size and the inherited durationSec; the rest is inherited from
 * BaseTransitionEffectDrawable.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroreddown

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class AutoCutScrollMirroredDownTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return ScrollMirroredDownTransitionRenderer(drawSize, durationSec)
    }

    override fun toString() = "AutoCutScrollMirroredDownTransitionDrawable($durationSec ms)"
}
