/*
 * A main-thread runnable that rebuilds the streams feed by calling the fragment's initAdapter.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import ly.img.android.pesdk.utils.ThreadUtils

class RefreshStreamsFeedTask(
    val fragment: StreamsFeedFragment
) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        fragment.initAdapter()
    }
}
