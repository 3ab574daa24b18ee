/*
 * Click handler asking the fragment's view model to trim the video.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.View

class HandleStateListener(
    private val fragment: VideoTrimmerFragment
) : (View) -> Unit {
    override fun invoke(unused: View) {
        fragment.viewModel.trimVideo()
    }
}
