/*
 * Wraps the horizontal stretch shader as a transition drawable. It creates a new renderer from the
 * draw size and durationSec whenever one is requested.
 */
package com.fenriro.sdk.effects.ve.transitions.stretchleft

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutStretchLeftTransitionDrawable(
    duration: Float
) : BaseTransitionEffectDrawable(duration) {

    /**
     * Gives every renderer it creates this drawable's durationSec, so iTime is normalised against
     * the same length.
     */
    override fun createEffectRenderer(drawSize: Size): Renderer =
        StretchLeftTransitionRenderer(drawSize, durationSec)

    override fun toString(): String =
        "AutoCutStretchLeftTransitionDrawable($durationSec ms)"
}
