/*
 * A main-thread runnable that tells the scroll feed's adapter the item at the stored position was
 * removed, so later items move up one place.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment
import ly.img.android.pesdk.utils.ThreadUtils

class NotifyItemRemovedTask(val fragment: ScrollStreamFragment, val position: Int) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        fragment.adapter.notifyItemRemoved(position)
    }
}
