/*
 * Pauses the fragment's player when the seek bar invokes this callback.
 */
package com.selrevel.refactor.stories.edit

internal class SeekBarPauseAction(private val fragment: StoriesVideoTrimmerFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.player.pause()
    }
}
