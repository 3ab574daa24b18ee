/*
 * A ThreadUtils.MainThreadRunnable that, when run, calls notifyItemChanged on the scroll
 * fragment's adapter for the position captured at construction.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment
import ly.img.android.pesdk.utils.ThreadUtils

class NotifyItemTask(
    private val fragment: ScrollStreamFragment,
    private val position: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        fragment.adapter.notifyItemChanged(position)
    }
}
