/*
 * Plugs the fading-from-white shader into the transition drawable base: createEffectRenderer
 * builds a FadingFromWhiteTransitionRenderer for the draw size, with durationSec as its effect
 * duration.
 */
package com.fenriro.sdk.effects.ve.transitions.fadingfromwhite

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutFadingFromWhiteTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer = FadingFromWhiteTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutFadingFromWhiteTransitionDrawable(${durationSec} ms)"
}
