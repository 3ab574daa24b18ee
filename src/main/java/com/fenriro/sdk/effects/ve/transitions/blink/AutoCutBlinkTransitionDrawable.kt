/*
 * Plugs the blink shader into the transition drawable base: createEffectRenderer builds a
 * BlinkTransitionRenderer for the draw size, with durationSec as its effect duration.
 */
package com.fenriro.sdk.effects.ve.transitions.blink

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import unnamed.EffectRenderer

class AutoCutBlinkTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer = BlinkTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutBlinkTransitionDrawable(${durationSec} ms)"
}
