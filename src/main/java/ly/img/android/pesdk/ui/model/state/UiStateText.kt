package ly.img.android.pesdk.ui.model.state

import android.graphics.Paint
import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * The text tools' last choices (alignment, text and background colour): the option and colour
 * panels write them, also while no text layer is selected.
 */
class UiStateText : ImglyState() {
    var alignment: Paint.Align = Paint.Align.LEFT
    var textColor: Int = 0
    var backgroundColor: Int = 0
}
