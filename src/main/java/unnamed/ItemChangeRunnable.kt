package unnamed

import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel

/**
 * Posted by AudioGalleryToolPanel when categories were added to its category list while it is
 * open: the category list redraws those [count] entries from [start].
 */
class ItemChangeRunnable(private val panel: AudioGalleryToolPanel, private val start: Int, private val count: Int) : Runnable {
    override fun run() {
        panel.categoryListAdapter.notifyItemRangeChanged(start, count)
    }
}
