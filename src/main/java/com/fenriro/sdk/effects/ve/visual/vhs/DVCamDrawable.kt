package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

/**
 * Shader effect that simulates a DV camera video with text overlays.
 */
internal class DVCamDrawable(private val mAssetManager: AssetManager) : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return DVCamRenderer(mAssetManager, drawSize)
    }
}
