/*
 * A ThreadUtils.b subclass whose run sets the view model's readyFlag to true and does nothing
 * else.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class MarkReadyTask(
    private val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {

    override fun run() {
        fragment.viewModel.readyFlag.set(true)
    }
}
