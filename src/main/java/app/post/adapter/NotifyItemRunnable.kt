package app.post.adapter

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Refreshes only the row at the position captured at construction.
 */
class NotifyItemRunnable(private val host: FeedAdapter, private val position: Int) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {
        host.notifyItemChanged(position)
    }
}
