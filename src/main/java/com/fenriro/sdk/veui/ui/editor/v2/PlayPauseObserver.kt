/*
 * Swaps the play/pause button icon: a true value shows the pause drawable, and false shows the
 * play drawable.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.selrevel.R

private class PlayPauseObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val isPlaying = value as Boolean
        val iconRes = if (isPlaying) R.drawable.ic_video_editor_pause else R.drawable.ic_video_editor_play
        val binding = fragment.binding


        binding.playPauseButton.setImageResource(iconRes)
    }
}
