/*
 * Turns a playback position into a percentage of the selected track's duration for
 * playbackProgress; for example, 30000 of 120000 ms gives 25, and no selection gives 0.
 */
package com.fenriro.sdk.garnerex.ui

internal class PlaybackProgressListener(
    private val viewModel: MusicLibraryViewModel
) : Function1<Number, Unit> {

    override fun invoke(position: Number) {
        val currentPosition = position.toLong()
        viewModel.run {
            playbackProgress.value = selectedTrack?.let { track ->
                ((currentPosition.toFloat() / track.durationTrackData.durationMs) * 100).toInt()
            } ?: 0
        }
    }

}
