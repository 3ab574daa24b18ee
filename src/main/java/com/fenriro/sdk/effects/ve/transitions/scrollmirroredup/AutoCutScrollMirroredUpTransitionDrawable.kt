/*
 * Wraps the mirrored vertical scroll shader as a transition drawable. Each renderer request
 * creates a new renderer from the draw size and durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroredup

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutScrollMirroredUpTransitionDrawable(duration: Float): BaseTransitionEffectDrawable(duration) {

    /**
     * Returns a new renderer on every call, with durationSec as the length that the shader divides
     * iTime by.
     */
    override fun createEffectRenderer(drawSize: Size): Renderer = ScrollMirroredUpTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutScrollMirroredUpTransitionDrawable($durationSec ms)"
}
