package unnamed

import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel

/**
 * Posted by VideoLibraryToolPanel when categories [start] until [end] (exclusive) were added to
 * its category list while it is open: the category list shows those entries.
 */
class ItemsAddedRunnable(private val panel: VideoLibraryToolPanel, private val start: Int, private val end: Int) : Runnable {
    override fun run() {
        panel.categoryListAdapter.notifyItemRangeInserted(start, end - start)
    }
}
