package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * The audio gallery's selection while it is open: the index of the chosen category in
 * UiConfigAudio's category list and the track picked for the overlay (null: none). The gallery
 * panel writes both and hands the track to AudioOverlaySettings when it closes.
 */
class UiStateAudio : ImglyState() {
    var selectedCategoryItem: Int = 0
    var selectedAsset: AudioTrackAsset? = null
}
