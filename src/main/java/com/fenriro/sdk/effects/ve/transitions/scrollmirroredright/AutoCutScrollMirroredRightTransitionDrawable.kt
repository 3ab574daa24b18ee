/*
 * Wraps the mirrored horizontal scroll shader as a transition drawable. The base class receives
 * the duration, and every renderer request builds a new renderer from the draw size and
 * durationSec.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroredright

import android.util.Size
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import gl.render.Renderer

class AutoCutScrollMirroredRightTransitionDrawable(duration: Float): BaseTransitionEffectDrawable(duration) {

    /**
     * Builds a new renderer on every call and passes it this drawable's durationSec, so the
     * renderer's progress follows the duration this drawable was given.
     */
    override fun createEffectRenderer(drawSize: Size): Renderer = ScrollMirroredRightTransitionRenderer(drawSize, durationSec)

    override fun toString(): String = "AutoCutScrollMirroredRightTransitionDrawable($durationSec ms)"
}
