/*
 * When run, only hides the fragment's processing overlay, leaving stream state and
 * onProcessingDone untouched, unlike the other processing tasks.
 */
package app.stream.listeners2

import app.anim.hide
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ProcessingHideOnlyTask(
    private val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {

    override fun run() {
        fragment.binding.iProcessing.root.hide()
    }
}
