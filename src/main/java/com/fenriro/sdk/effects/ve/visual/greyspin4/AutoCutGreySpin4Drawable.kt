/*
 * Supplies the four-cell grey-spin shader renderer, built for the given draw size, when asked for
 * a renderer.
 */
package com.fenriro.sdk.effects.ve.visual.greyspin4

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutGreySpin4Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = GreySpin4Render(drawSize)
}
