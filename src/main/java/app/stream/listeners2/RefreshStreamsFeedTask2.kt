/*
 * Does the same work as RefreshStreamsFeedTask: on the main thread it calls initAdapter on the
 * given streams feed fragment.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import ly.img.android.pesdk.utils.ThreadUtils

class RefreshStreamsFeedTask2(
    val fragment: StreamsFeedFragment
) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        fragment.initAdapter()
    }
}
