/*
 * Click handler toggling playback through the view model.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.View
import com.fenriro.sdk.veui.ui.PlayState

class PlayPauseListener(
    private val fragment: VideoTrimmerFragment
) : (View) -> Unit {
    override fun invoke(unused: View) {
        with(fragment.viewModel) {
            // Only PAUSED starts playback; any other playState value pauses it.
            when (playState.value) {
                PlayState.PAUSED -> startPlayback()
                else -> pausePlayback()
            }
        }
    }
}
