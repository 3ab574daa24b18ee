/*
 * Click handler that returns the trimmer to the Idle state through the view model.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.View

class ResetStateListener(
    private val fragment: VideoTrimmerFragment
) : (View) -> Unit {
    override fun invoke(unused: View) {
        fragment.viewModel.updateTrimmerState(VideoTrimmerViewModel.TrimmerState.Idle)
    }
}
