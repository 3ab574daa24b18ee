package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * The text design tools' last choices: the design a new text design takes and its colour (the
 * option and colour tools write them).
 */
class UiStateObviLix : ImglyState() {
    var lastObviLixId: String? = null
    var color: Int = -0x1
}
