/*
 * Supplies a mask effect built from the wrapped effect's URI, creating a new one per call.
 */
package com.fenriro.sdk.veui.ui.editor

import gl.render.Effect2
import gl.render.EffectProvider
import app.render.mask.MaskEffect

internal class EffectItemProvider(private val effect: Effect2) : EffectProvider {
    override fun provide(): MaskEffect = MaskEffect(effect.effectUri)
}
