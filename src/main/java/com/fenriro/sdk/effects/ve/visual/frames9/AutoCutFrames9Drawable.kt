/*
 * Supplies the 3x3 tiling shader renderer, built for the given draw size, as this drawable's
 * effect renderer.
 */
package com.fenriro.sdk.effects.ve.visual.frames9

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutFrames9Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = Frames9Render(drawSize)
}
