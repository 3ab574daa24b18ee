package com.fenriro.sdk.veui.ui.trimmer

/**
 * Saves copies of the view-model's current video ranges and transitions
 * into the editor session.
 */
internal class SerializeVideoRangesCoroutine(
    private val viewModel: VideoTrimmerViewModel
) {
    suspend fun run() {
        // toList() passes new lists, so later adds or removes in the view-model don't reach what
        // is saved.
        viewModel.editorSessionHelper.saveVideoRanges(
            viewModel.videoRanges.toList(),
            viewModel.transitions.toList()
        )
    }
}
