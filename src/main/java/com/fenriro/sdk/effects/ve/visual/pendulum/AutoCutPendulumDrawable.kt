/*
 * Supplies the pendulum-swing shader renderer, built for the given draw size, when asked for a
 * renderer.
 */
package com.fenriro.sdk.effects.ve.visual.pendulum

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutPendulumDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = PendulumRender(drawSize)
}
