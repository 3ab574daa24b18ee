/*
 * Shows the playback state on the play button of the effects playback controller by toggling the
 * button's activated flag.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.appcompat.widget.AppCompatImageView
import com.fenriro.sdk.veui.ui.PlayState
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.selrevel.R

class PlayStateObserver(
    private val fragment: EditorFragment
): (PlayState) -> Unit {
    override fun invoke(state: PlayState) = fragment.editorOverlayView.run {
        // Every state except PAUSED and USER_TRACKING_TIMELINE counts as playing, so in all other
        // states the button shows as activated.
        val playing = state != PlayState.PAUSED && state != PlayState.USER_TRACKING_TIMELINE
        ((findCachedView<PlaybackControllerView>(R.id.editorEffectsPlaybackView) as PlaybackControllerView)
            .findView(R.id.playbackControllerPlayButton) as AppCompatImageView).isActivated = playing
    }
}
