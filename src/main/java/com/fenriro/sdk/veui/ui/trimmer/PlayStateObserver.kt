/*
 * Sets the play button icon for each play state.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.ui.anim.resolveAttrResourceId
import com.fenriro.sdk.veui.ui.PlayState

class PlayStateObserver(
    private val fragment: VideoTrimmerFragment
) : (PlayState) -> Unit {
    override fun invoke(state: PlayState) {
        // A null iconAttrResId keeps the current icon; otherwise the attribute is resolved through
        // the context into a resource id.
        state.iconAttrResId?.let {
            fragment.binding.trimPlayButton.setImageResource(
                fragment.requireContext().resolveAttrResourceId(it)
            )
        }
    }
}
