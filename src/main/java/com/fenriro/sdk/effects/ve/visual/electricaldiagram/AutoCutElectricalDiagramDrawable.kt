/*
 * Visual effect drawable that only creates an ElectricalDiagramRender for the given draw size and
 * has no settings of its own.
 */
package com.fenriro.sdk.effects.ve.visual.electricaldiagram

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutElectricalDiagramDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer =
        ElectricalDiagramRender(drawSize)
}
