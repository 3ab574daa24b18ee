/*
 * Supplies the horizontal mirror shader renderer, built for the given draw size, when asked for a
 * renderer.
 */
package com.fenriro.sdk.effects.ve.visual.mirror

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutMirrorDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = MirrorRender(drawSize)
}
