/*
 * Runs through ThreadUtils and has the stream item fragment rebuild its pager by calling
 * refreshPager.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ReloadViewPagerTask(val fragment: ViewPagerStreamViewItemFragment) : ThreadUtils.b() {
    override fun run() {
        fragment.refreshPager()
    }
}
