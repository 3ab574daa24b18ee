/*
 * Extends ThreadUtils.b and, when run, shows the feed fragment's btReload view through the show
 * extension.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import app.anim.show
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Makes the reload button visible when run.
 */
class ShowReloadButtonTask2(
    val fragment: StreamsFeedFragment
) : ThreadUtils.b() {
    override fun run() {
        fragment.binding.run {
            btReload.show()
        }
    }
}
