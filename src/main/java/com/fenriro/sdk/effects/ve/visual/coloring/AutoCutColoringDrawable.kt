/*
 * Visual effect drawable that only creates a ColoringRender for the given draw size.
 */
package com.fenriro.sdk.effects.ve.visual.coloring

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutColoringDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer =
        ColoringRender(drawSize)
}
