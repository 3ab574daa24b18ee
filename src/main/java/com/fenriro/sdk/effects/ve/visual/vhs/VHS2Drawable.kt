/*
 * Hands the visual-effect base a VHS2Renderer sized to the drawing area, along with the asset
 * manager it needs for its font atlas.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class VHS2Drawable(private val mAssetManager: AssetManager) : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer = VHS2Renderer(mAssetManager, drawSize)
}
