package com.fenriro.sdk.veui.ui.trimmer

/**
 * Selects the tapped thumb; when the selection is not accepted the view model handles its current state.
 */
internal class ThumbSelectionListener(private val fragment: VideoTrimmerFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Only when selectThumb returns false does handleState run; true ends here.
        if (!fragment.viewModel.selectThumb(index)) {
            fragment.viewModel.trimVideo()
        }
    }
}
