/*
 * Hands the base visual-effect drawable a new ThreeFrameWBRender built for the draw size it passes
 * in.
 */
package com.fenriro.sdk.effects.ve.visual.threeframewb

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

public class AutoCutThreeFrameWBDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer = ThreeFrameWBRender(drawSize)
}
