/*
 * Lets the color option panel edit the color of the text design layer selected when the panel
 * attaches. preAttach captures that layer from layerListSettings.r, and onDetached drops it again.
 * getColor reads the layer's color, and setColor writes the new color to the UI state and the
 * layer, then saves local state. When no text design layer is selected, getColor reports 0 and
 * setColor only updates the UI state.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import androidx.annotation.Keep

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateObviLix

@Keep
@Suppress("SpellCheckingInspection")
open class ObviLixColorToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {
  private val obviLixUiState = stateHandler[UiStateObviLix::class]
  private val obviLixConfig = stateHandler[UiConfigObviLix::class]
  private val layerListSettings = stateHandler[LayerListSettings::class]
  private var currentObviLixLayerSettings: ObviLixLayerSettings? = null

  override fun getColor(): Int = currentObviLixLayerSettings?.color ?: 0

  override fun getColorList() = obviLixConfig.getColorList()

  override fun setColor(color: Int) {
    obviLixUiState.color = color
    currentObviLixLayerSettings?.color = color
    saveLocalState()
  }

  override fun preAttach(context: Context, view: View) {
    super.preAttach(context, view)

    // The as? cast leaves the field null when the selected layer is not a text design layer.
    currentObviLixLayerSettings = layerListSettings.selectedLayer as? ObviLixLayerSettings
  }

  override fun onDetached() {
    super.onDetached()
    currentObviLixLayerSettings = null
  }

  override fun getHistoryLevel() = 0 - 2

  override fun getHistorySettings() = arrayOf<Class<out Settings<*>>>(LayerListSettings::class.java)

  companion object {
    const val TOOL_ID = "imgly_tool_text_design_color"
  }
}
