/*
 * Supplies a Transition1Renderer for the drawing size and hands on the asset manager that the
 * renderer loads its mesh and animation data from.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.content.res.AssetManager
import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

class Transition1Drawable(private val mAssetManager: AssetManager) : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = Transition1Renderer(mAssetManager, drawSize)
}
