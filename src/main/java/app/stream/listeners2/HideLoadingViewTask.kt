/*
 * Runs through ThreadUtils and calls show on the root of the fragment's loading overlay, so it
 * becomes visible.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import app.anim.show
import ly.img.android.pesdk.utils.ThreadUtils

class HideLoadingViewTask(val fragment: ViewPagerStreamViewItemFragment) : ThreadUtils.b() {
    override fun run() {
        fragment.binding.run {
            iLoading.root.show()
        }

    }
}
