/*
 * Shows a horizontal list of text designs and applies the tapped design to the selected text
 * design layer. onAttached loads obviLixList from uiConfig.Z(), builds the adapter with an
 * ItemClickListener, and remembers the current layer. It calls setSelection before handing the
 * adapter to the list view. setSelection and refresh keep the marked item in line with the layer's
 * design, while the listener writes the chosen design back to the layer.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import com.selrevel.R

import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.text_design.layout.ObviLix
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.adapter.c
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import ly.img.android.pesdk.ui.panels.item.ObviLixItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.widgets.HorizontalListView

import unnamed.AnimatorEndListener

open class ObviLixLayoutToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
  private val uiState = stateHandler[UiStateObviLix::class]
  private val layerListSettings = stateHandler[LayerListSettings::class]
  private val uiConfig = stateHandler[UiConfigObviLix::class]
  private val assetConfig = stateHandler[AssetConfig::class]

  /**
   * Assigned in onAttached; setSelection reads it, so setSelection and refresh must not run before
   * onAttached.
   */
  private lateinit var obviLixList: DataSourceIdItemList<ObviLixItem>
  private var optionList: HorizontalListView? = null
  private var adapter: c? = null
  private var currentLayerSettings: ObviLixLayerSettings? = null

  /**
   * Fades out over 300 ms while sliding down by the option list's height when it is bound, or the
   * panel's height otherwise.
   */
  final override fun createExitAnimator(view: View): Animator {
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
      ObjectAnimator.ofFloat(view, "translationY", 0f, (optionList?.height ?: view.height).toFloat())
    )
    animatorSet.addListener(AnimatorEndListener(view))
    animatorSet.duration = 300

    return animatorSet
  }

  final override fun createShowAnimator(panelView: View): Animator {
    val optionListView = optionList
    val animatorSet = AnimatorSet()
    // The show animation moves only the option list; without one, the set has no child animations.
    if (optionListView != null) {
      animatorSet.playTogether(
        ObjectAnimator.ofFloat(optionListView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(optionListView, "translationY", optionListView.height.toFloat(), 0f)
      )
      animatorSet.addListener(AnimatorEndListener(optionListView))
    }
    animatorSet.duration = 300
    return animatorSet
  }

  final override fun getHistorySettings() = arrayOf(LayerListSettings::class.java)

  final override fun getLayoutResource() = R.layout.imgly_panel_tool_text_design_option

  final override fun onAttached(context: Context, panelView: View) {
    super.onAttached(context, panelView)

    obviLixList = uiConfig.Z()

    val optionList = panelView.findViewById<HorizontalListView>(R.id.optionList)
    this.optionList = optionList

    adapter = c().also {
      it.l(obviLixList)
      it.c_3 = ItemClickListener()
    }

    (layerListSettings.r as? ObviLixLayerSettings)?.let {
      currentLayerSettings = it
    }

    setSelection()


    optionList?.adapter = adapter
  }

  final override fun onDetached() {
  }

  /**
   * Passes the layer's id without version to obviLixList.B0 and hands a non-null result to
   * adapter.o and optionList.e, then saves local state; a null anywhere along the way leaves
   * everything unchanged.
   */
  fun setSelection() {
    val obviLixList = obviLixList
    currentLayerSettings?.let {
      it.c1().idWithoutVersion?.let { id ->
        obviLixList.B0(id, false)?.let { item ->
          adapter?.o(item)
          optionList?.e(item, false, true)
          saveLocalState()
        }
      }
    }
  }

  /**
   * A selected layer of another type keeps the previous currentLayerSettings and skips
   * setSelection.
   */
  final override fun refresh() {
    (layerListSettings.r as? ObviLixLayerSettings)?.let {
      currentLayerSettings = it
      setSelection()
    }
  }

  inner class ItemClickListener : c.g {
    /**
     * Acts only when the selected layer is a text design layer, the item is non-null and item.e
     * returns a ObviLix; it then records the design id in uiState.g, stores the design on the
     * layer, calls e with the CONFIG key and i1 with the current nanoTime, and saves local state.
     */
    override fun onItemClick(dsi: DataSourceInterface) {
      @Suppress("NewApi")
      val item = dsi as ObviLixItem?
      val layerSettings = layerListSettings.r as? ObviLixLayerSettings

      layerSettings?.let {
        item?.let {
          (item.e(assetConfig.d0(ObviLix::class.java)) as ObviLix?)?.let { option ->
            uiState.g = option.id
            layerSettings.Z.h(layerSettings, ObviLixLayerSettings.u0[3], option)
            layerSettings.e("ObviLixLayerSettings.CONFIG", false)
            layerSettings.i1(System.nanoTime())
            saveLocalState()
          }
        }
      }
    }
  }
}
