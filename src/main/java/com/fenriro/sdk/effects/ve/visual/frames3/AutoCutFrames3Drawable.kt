/*
 * Supplies BaseVisualEffectDrawable with a Frames3Render sized to the requested drawSize, building
 * a new one on each call.
 */
package com.fenriro.sdk.effects.ve.visual.frames3

import android.util.Size

import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

import gl.render.Renderer

class AutoCutFrames3Drawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): Renderer {
        return Frames3Render(drawSize)
    }
}
