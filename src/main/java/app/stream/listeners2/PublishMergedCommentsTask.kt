/*
 * When run, stores the result of a0.f.j.x applied to the captured list into the view model's
 * mergedComments.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import java.util.ArrayList
import ly.img.android.pesdk.utils.ThreadUtils

class PublishMergedCommentsTask(
    private val fragment: ViewPagerStreamViewItemFragment,
    private val list: ArrayList<Any>
) : ThreadUtils.b() {

    override fun run() {
        // The task keeps the caller's list reference rather than a copy, so edits made before run
        // are seen here.
        fragment.viewModel.mergedComments.value = a0.f.j.x(list)
    }
}
