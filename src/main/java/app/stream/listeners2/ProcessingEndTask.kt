/*
 * When run, hides the processing overlay, sets the stream UI state to "processing" if a streamUi
 * exists, and then calls onProcessingDone on the fragment.
 */
package app.stream.listeners2

import app.anim.hide
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ProcessingEndTask(
    private val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {

    override fun run() {
        val processingOverlay = fragment.binding.iProcessing.root
        processingOverlay.hide()
        // When streamUi is null the state update is skipped, but the callback below still runs.
        fragment.viewModel.streamUi?.setStreamState("processing")
        fragment.onProcessingDone()
    }
}
