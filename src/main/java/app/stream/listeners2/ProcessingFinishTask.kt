/*
 * When run, hides the fragment's processing view, sets the stream UI state to "processing" if
 * streamUi is present, and then calls onProcessingDone.
 */
package app.stream.listeners2

import app.anim.hide
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ProcessingFinishTask(
    private val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {

    override fun run() {
        val processingView = fragment.binding.iProcessing.root
        processingView.hide()
        // A null streamUi skips only this step, and the overlay is already hidden before the
        // callback runs.
        fragment.viewModel.streamUi?.setStreamState("processing")
        fragment.onProcessingDone()
    }
}
