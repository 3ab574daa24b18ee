/*
 * Supplies the four-cell fade-from-dark shader renderer, built for the given draw size, when asked
 * for a renderer.
 */
package com.fenriro.sdk.effects.ve.visual.fromdark4

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutFromDark4Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = FromDark4Render(drawSize)
}
