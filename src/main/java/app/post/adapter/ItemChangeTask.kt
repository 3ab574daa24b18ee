/*
 * Main-thread task telling the given UserPostAdapter that one position's item changed.
 */
package app.post.adapter

import ly.img.android.pesdk.utils.ThreadUtils

class ItemChangeTask(private val adapter: UserPostAdapter, private val position: Int) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        adapter.notifyItemChanged(position)
    }
}
