package unnamed

import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel
import ly.img.android.pesdk.ui.panels.item.AudioTrackCategoryItem

/**
 * Posted by AudioGalleryToolPanel on attach while a track is still selected: the saved category's
 * tracks fill the track list again and the selected track is marked and scrolled into view. A
 * custom category, or a track no longer in its category, leaves the list as it is.
 */
class RestoreSelectionRunnable(private val panel: AudioGalleryToolPanel) : Runnable {
    override fun run() {
        val category = panel.categoryListAdapter.items.getOrNull(panel.uiStateAudio.selectedCategoryItem) as? AudioTrackCategoryItem ?: return
        panel.audioListAdapter.setDataSource(category.tracks)
        val assets = panel.assetConfig.getConfigMap(AudioTrackAsset::class.java)
        val index = category.tracks.indexOfFirst { it.findAsset(assets) == panel.uiStateAudio.selectedAsset }
        if (index >= 0) {
            panel.audioListAdapter.setSelectedItem(category.tracks[index])
            panel.audioListView.scrollToPosition(index)
        }
    }
}
