package com.fenriro.sdk.effects.ve.visual.twitch

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import gl.render.Renderer

/**
 * Shader effect that periodically zooms the video with a radial blur
 */
internal class TwitchDrawable : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): Renderer {
        return TwitchRenderer(drawSize)
    }
}
