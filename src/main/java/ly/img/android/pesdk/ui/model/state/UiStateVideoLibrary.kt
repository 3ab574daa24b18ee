package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * The video library's selection while the editor runs: the index of the chosen category in
 * UiConfigVideoLibrary's list (-1: none), restored when the library opens again.
 */
class UiStateVideoLibrary : ImglyState() {
    var selectedCategory: Int = -1
}
