/*
 * A main-thread runnable that passes a RefreshStreamsFeedTask2 to runOnMainThread, and that task
 * rebuilds the feed through initAdapter.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import ly.img.android.pesdk.utils.ThreadUtils

class PostRefreshTask(val fragment: StreamsFeedFragment) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        ThreadUtils.runOnMainThread(RefreshStreamsFeedTask2(fragment))
    }
}
