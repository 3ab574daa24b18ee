/*
 * Links a sticker color option panel to the ink color of its layerSettings; with no layer, the
 * color reads as 0 and setColor changes nothing.
 */
package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.editor.tools.StickerColorOptionPanel

open class ColorOptionStickerInkToolPanel @Keep constructor(stateHandler: StateHandler) : StickerColorOptionPanel(stateHandler) {

  override fun getColor(): Int {
    return layerSettings?.inkColorValue ?: 0
  }

  override fun setColor(color: Int) {
    layerSettings?.let {
      it.setInkColor(color)
    }
  }

}
