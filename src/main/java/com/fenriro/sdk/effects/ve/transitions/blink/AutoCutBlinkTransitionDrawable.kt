/*
 * Plugs the blink shader into the transition drawable base: createEffectRenderer builds a
 * BlinkTransitionRenderer for the draw size, with durationSec as its effect duration.
 */
package com.fenriro.sdk.effects.ve.transitions.blink

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutBlinkTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer = BlinkTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutBlinkTransitionDrawable(${durationSec} ms)"
}
