/*
 * Forwards each player position to both the timeline container and the player view, keeping them
 * in step.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class PlayerPositionObserver(private val fragment: VideoEditorV2Fragment) :
    (Long) -> Unit {
    override fun invoke(position: Long) = with(fragment.binding) {
        timelineContainer.setPlayerPosition(position)
        playerView.setPosition(position)
    }
}
