/*
 * Supplies the scroll-up transition's renderer: on request it builds a ScrollUpTransitionRenderer
 * for drawSize using durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollup

import android.util.Size

import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable

import gl.render.Renderer

class ScrollUpTransitionDrawable(duration: Float) :
    BaseTransitionEffectDrawable(duration) {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return ScrollUpTransitionRenderer(drawSize, durationSec)
    }
}
