/*
 * Mirrors the activated flag onto the activated view state of the timeline's play button.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class TimelineActivatedObserver(private val fragment: VideoEditorV2Fragment) :
    (Boolean) -> Unit {
    override fun invoke(activated: Boolean) = with(fragment.binding) {
        timelineContainer.binding.playButton.isActivated = activated
    }
}
