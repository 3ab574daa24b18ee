package unnamed

import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel

/**
 * Posted by AudioGalleryToolPanel when a category was added to its category list while it is
 * open: the category list scrolls to the new entry at [index].
 */
class ScrollRunnable(private val index: Int, private val panel: AudioGalleryToolPanel) : Runnable {
    override fun run() {
        panel.categoryListView.scrollToPosition(index)
    }
}
