/*
 * A main-thread runnable that tells the scroll feed's adapter the item at the stored position has
 * changed, so it is bound again.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment
import ly.img.android.pesdk.utils.ThreadUtils

class NotifyItemChangedTask(val fragment: ScrollStreamFragment, val position: Int) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        fragment.adapter.notifyItemChanged(position)
    }
}
