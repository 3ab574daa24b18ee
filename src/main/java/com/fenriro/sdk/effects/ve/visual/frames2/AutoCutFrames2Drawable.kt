/*
 * Supplies BaseVisualEffectDrawable with a Frames2Render sized to the requested drawSize, building
 * a new one on each call.
 */
package com.fenriro.sdk.effects.ve.visual.frames2

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutFrames2Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return Frames2Render(drawSize)
    }
}
