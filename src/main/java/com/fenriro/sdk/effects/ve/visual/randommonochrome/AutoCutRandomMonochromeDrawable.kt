/*
 * Supplies the monochrome-tint cycling shader renderer, built for the given draw size, when asked
 * for a renderer.
 */
package com.fenriro.sdk.effects.ve.visual.randommonochrome

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutRandomMonochromeDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = RandomMonochromeRender(drawSize)
}
