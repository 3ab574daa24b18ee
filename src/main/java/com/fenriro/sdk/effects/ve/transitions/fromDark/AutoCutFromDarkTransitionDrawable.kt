/*
 * Plugs the from-dark shader into the transition drawable base: createEffectRenderer builds a
 * FromDarkTransitionRenderer for the draw size, with durationSec as its effect duration.
 */
package com.fenriro.sdk.effects.ve.transitions.fromDark

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutFromDarkTransitionDrawable(duration: Float) : BaseTransitionEffectDrawable(duration) {

    override fun createEffectRenderer(drawSize: Size): Renderer = FromDarkTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutFromDarkTransitionDrawable(${durationSec} ms)"
}
