/*
 * Visual effect drawable that only creates a FilmRender sized to the given draw area.
 */
package com.fenriro.sdk.effects.ve.visual.film

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutFilmDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = FilmRender(drawSize)
}
