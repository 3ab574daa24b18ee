/*
 * Wraps the edge stretching shader as a transition drawable. Each renderer request creates a new
 * renderer from the draw size and durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.stretching2

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutStretching2TransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    /**
     * Creates a new renderer per call, so each draw size gets its own program together with this
     * drawable's durationSec.
     */
    override fun createEffectRenderer(drawSize: Size): Renderer =
        Stretching2TransitionRenderer(drawSize, durationSec)

    override fun toString(): String =
        "AutoCutStretching2TransitionDrawable($durationSec ms)"
}
