/*
 * When run, stores the result of a0.f.j.x applied to the captured list into the view model's
 * pendingComments.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import java.util.ArrayList
import ly.img.android.pesdk.utils.ThreadUtils

class PublishPendingCommentsTask(
    private val fragment: ViewPagerStreamViewItemFragment,
    private val list: ArrayList<Any>
) : ThreadUtils.b() {

    override fun run() {
        // The task keeps a reference to the caller's list, not a copy, so changes made before run
        // are included.
        fragment.viewModel.pendingComments.value = a0.f.j.x(list)
    }
}
