package com.fenriro.sdk.veui.ui.trimmer

/**
 * Moves the player position marker on the trimmer while trimming, otherwise on the timeline.
 */
internal class PlayerPositionObserver(private val fragment: VideoTrimmerFragment) :
    (@JvmSuppressWildcards Long) -> Unit {

    override fun invoke(position: Long) {
        // Trimming state is checked on every update, so each position goes to exactly one view:
        // trimmer or timeline.
        if (fragment.viewModel.isTrimming()) {
            fragment.binding.singleTrimmerView.setPlayerPosition(position)
        } else {
            fragment.binding.timelineContainer.setPlayerPosition(position.toInt())
        }
    }
}
