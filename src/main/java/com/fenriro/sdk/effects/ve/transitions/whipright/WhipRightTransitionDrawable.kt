/*
 * Connects the whip-right effect to the transition base; every renderer request returns a new
 * WhipRightTransitionRenderer sized to drawSize and timed by durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.whipright

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

internal class WhipRightTransitionDrawable(duration: Float) :
    BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return WhipRightTransitionRenderer(drawSize, durationSec)
    }
}
