/*
 * Links a text color option panel to the current text layer's text color, chosen from
 * textConfig.textColorList; with no current layer, the color reads as 0.
 */
package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import photo.editor.ui.common.panels.options.AnimatedView

open class ColorOptionTextForegroundToolPanel @Keep constructor(stateHandler: StateHandler) : AnimatedView(stateHandler) {

    override fun getColor(): Int {
        return currentTextLayerSettings?.stickerConfig?.color ?: 0
    }

    override fun getColorList() = textConfig.textColorList

    /**
     * uiStateText keeps the color even when no text layer is current; the layer's config is set
     * and invalidated only if one exists.
     */
    override fun setColor(color: Int) {
        uiStateText.textColor = color

        currentTextLayerSettings?.let {
            it.stickerConfig.color = color
            it.invalidateConfig()
        }
    }

}
