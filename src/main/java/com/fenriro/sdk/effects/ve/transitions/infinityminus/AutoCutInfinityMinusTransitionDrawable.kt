/*
 * Plugs the infinity-minus shader into the transition drawable base: createEffectRenderer builds
 * an InfinityMinusTransitionRenderer for the draw size, with durationSec as its effect duration.
 */
package com.fenriro.sdk.effects.ve.transitions.infinityminus

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutInfinityMinusTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer = InfinityMinusTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutInfinityMinusTransitionDrawable(${durationSec} ms)"
}
