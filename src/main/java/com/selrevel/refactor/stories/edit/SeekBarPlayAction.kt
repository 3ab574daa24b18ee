/*
 * Restarts playback at the trim start and returns a length for the seek bar to run.
 */
package com.selrevel.refactor.stories.edit

internal class SeekBarPlayAction(private val fragment: StoriesVideoTrimmerFragment) : Function0<Long> {
    override fun invoke(): Long {
        // trimStart is scaled by 1000 because ExoPlayer seeks in milliseconds.
        fragment.player.seekTo(fragment.viewModel.trimStart.value!!*1000)
        fragment.player.prepare()
        fragment.player.play()
        var time = 0L
        time = fragment.viewModel.duration.value ?: 0L
        // The full duration, or 0 when it is unset, is used unless both ms bounds exist and the
        // end is positive; then their difference, times 1000, is returned.
        if (fragment.viewModel.trimStartMs.value != null && fragment.viewModel.trimEndMs.value != null && fragment.viewModel.trimEndMs.value!! > 0) {
            time = (fragment.viewModel.trimEndMs.value!! - fragment.viewModel.trimStartMs.value!!) * 1000
        }
        return time
    }
}
