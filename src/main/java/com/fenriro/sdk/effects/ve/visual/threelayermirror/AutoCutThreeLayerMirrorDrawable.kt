/*
 * Hands the base visual-effect drawable a new ThreeLayerMirrorRender built for the draw size it
 * passes in.
 */
package com.fenriro.sdk.effects.ve.visual.threelayermirror

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

public class AutoCutThreeLayerMirrorDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = ThreeLayerMirrorRender(drawSize)
}
