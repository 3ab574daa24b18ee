/*
 * Supplies the 3x3 tiling shader renderer, built for the given draw size, as this drawable's
 * effect renderer.
 */
package com.fenriro.sdk.effects.ve.visual.frames9

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import unnamed.EffectRenderer

class AutoCutFrames9Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer = Frames9Render(drawSize)
}
