package unnamed

import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel

/**
 * Posted by VideoLibraryToolPanel when a category was added to its category list while it is
 * open: the category list shows the new entry at [index] and scrolls to it.
 */
class ItemInsertedRunnable(private val panel: VideoLibraryToolPanel, private val index: Int) : Runnable {
    override fun run() {
        panel.categoryListAdapter.notifyItemInserted(index)
        panel.categoryListView.scrollToPosition(index)
    }
}
