/*
 * Copies each observed rotation onto the single trimmer view's thumbsRotation.
 */
package com.fenriro.sdk.veui.ui.trimmer

import com.fenriro.sdk.core.Rotation

class RotationObserver(
    private val fragment: VideoTrimmerFragment
) : (Rotation) -> Unit {
    override fun invoke(rotation: Rotation) {
        fragment.binding.singleTrimmerView.thumbsRotation = rotation
    }
}
