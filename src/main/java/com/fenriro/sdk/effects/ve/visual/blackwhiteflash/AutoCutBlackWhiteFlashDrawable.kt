/*
 * Visual effect drawable whose only role is to create a BlackWhiteFlashRender sized to the given
 * draw area.
 */
package com.fenriro.sdk.effects.ve.visual.blackwhiteflash

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutBlackWhiteFlashDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer = BlackWhiteFlashRender(drawSize)
}
