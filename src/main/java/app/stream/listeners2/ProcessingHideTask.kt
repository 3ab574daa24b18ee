/*
 * When run, hides the processing overlay, sets the stream UI state to "processing" if streamUi
 * exists, and then calls the fragment's onProcessingDone.
 */
package app.stream.listeners2

import app.anim.hide
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ProcessingHideTask(
    private val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {

    override fun run() {
        val overlay = fragment.binding.iProcessing.root
        overlay.hide()
        // If streamUi is null this is skipped, and onProcessingDone below still runs.
        fragment.viewModel.streamUi?.setStreamState("processing")
        fragment.onProcessingDone()
    }
}
