/*
 * A main-thread task that shows the feed fragment's loadMoreButton through the show extension.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import app.anim.show
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Makes the reload button visible when run.
 */
class ShowReloadButtonTask(val fragment: StreamsFeedFragment) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        // The binding is read when the task runs, not when it is created.
        fragment.binding.run {
            loadMoreButton.show()
        }
    }
}
