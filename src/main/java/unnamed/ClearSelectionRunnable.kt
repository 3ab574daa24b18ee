package unnamed

import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel

/**
 * Posted by AudioGalleryToolPanel to its track list when the selected track was dropped: the
 * list shows no track as selected any more.
 */
class ClearSelectionRunnable(private val panel: AudioGalleryToolPanel) : Runnable {
    override fun run() {
        panel.audioListAdapter.setSelectedItem(null)
    }
}
