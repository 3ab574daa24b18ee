/*
 * Makes the transition base render whip-up by returning a fresh WhipUpTransitionRenderer for the
 * draw size and durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.whipup

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

internal class WhipUpTransitionDrawable(duration: Float) :
    BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return WhipUpTransitionRenderer(drawSize, durationSec)
    }
}
