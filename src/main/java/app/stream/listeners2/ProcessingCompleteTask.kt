/*
 * When run, hides the fragment's processing overlay, sets the stream UI state to "processing" if a
 * streamUi exists, and then calls the fragment's onProcessingDone.
 */
package app.stream.listeners2

import app.anim.hide
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ProcessingCompleteTask(
    private val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {

    override fun run() {
        val overlay = fragment.binding.iProcessing.root
        overlay.hide()
        // The safe call skips only this update when streamUi is null, and onProcessingDone still
        // runs.
        fragment.viewModel.streamUi?.setStreamState("processing")
        fragment.onProcessingDone()
    }
}
