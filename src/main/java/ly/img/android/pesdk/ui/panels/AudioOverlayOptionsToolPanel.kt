/*
 * Drives the audio overlay options panel: it binds a title view, a seek slider and a quick option
 * list, and slides the panel in or out. preAttach wires the title and slider, and onAttached fills
 * the quick option list. The list's click callback and onMenuChanged apply the same rule to toggle
 * options using videoState.m. The title comes from fetchTitle and fetchArtist on
 * audioOverlaySettings.Z() and is handed to SetTitleTask, while animateToMenuState swaps show and
 * exit animations through the shared currentAnimator.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.selrevel.R

import ly.img.android.Feature
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.model.state.UiConfigAudio
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.ThreadUtils

import app.audio.pcm.LayerTypeAnimatorListener

open class AudioOverlayOptionsToolPanel @Keep constructor(
  stateHandler: StateHandler
) : AbstractToolPanel(stateHandler) {

  // Settings
  private val compositionSettings = stateHandler[VideoCompositionSettings::class]
  private val audioOverlaySettings = stateHandler[AudioOverlaySettings::class]
  private val videoState = stateHandler[VideoState::class]
  private val uiStateMenu = stateHandler[UiStateMenu::class]
  private val loadState = stateHandler[LoadState::class]
  private val uiConfigAudio = stateHandler[UiConfigAudio::class]

  private var titleView: TextView? = null
  private var quickOptions: DataSourceArrayList<OptionItem>? = null
  private val adapter = FilterListAdapter()
  /**
   * Holds the running show or exit animation so animateToMenuState can cancel it before starting
   * the next one.
   */
  private var currentAnimator: AnimatorSet? = null

  final override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_audio_composition

  final override fun getHistorySettings() = emptyArray<Class<out Settings<*>>>()


  /**
   * Detaching is allowed only while the composition list is not empty or the loaded source type is
   * something other than EMPTY; the finally block makes q0() run even when the check throws.
   */
  final override fun canDetach(): Boolean {
    // The video list is read between Y() and q0() of the composition settings
    compositionSettings.partListLock.readLock().lock()
    try {
      compositionSettings.videosValue
      return compositionSettings.videosValue.isNotEmpty() || loadState.videoSource?.sourceType !== VideoSource.SOURCE_TYPE.EMPTY
    } finally {
      compositionSettings.partListLock.readLock().unlock()
    }
  }

  final override fun isCancelable(): Boolean {
    return false
  }

  final override fun feature() = Feature.AUDIO

  final override fun onDetached() {
  }

  /**
   * Fades the view out and slides it down by its own height over 600 ms, twice the 300 ms used to
   * show it.
   */
  final override fun createExitAnimator(view: View): Animator {
    val animatorSet = AnimatorSet()

    animatorSet.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f),
      ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
    )
    animatorSet.addListener(LayerTypeAnimatorListener(view))
    animatorSet.duration = 600

    return animatorSet
  }

  final override fun createShowAnimator(panelView: View): Animator {
    // Hides the panel outright when audioOverlaySettings.Z() is null, so the fade-in is only
    // visible when that value is set.
    panelView.visibility = if (audioOverlaySettings.audioOverlay == null) View.GONE else View.VISIBLE
    val animatorSet = AnimatorSet()
    val duration = 300L


    animatorSet.playTogether(
      ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
      ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
    )
    animatorSet.addListener(LayerTypeAnimatorListener(panelView))

    animatorSet.duration = duration

    return animatorSet
  }

  fun updateTitle() {
    val titleView = titleView ?: return
    audioOverlaySettings.audioOverlay.let { song ->
      val title = song?.source?.metadataTitle?.takeIf { it.isNotEmpty() }
      val artist = song?.source?.metadataArtist?.takeIf { it.isNotEmpty() }
      ThreadUtils.runOnMainThread(SetTitleTask(titleView, title, artist))
    }
  }

  fun animateToMenuState(menu: UiStateMenu) {
    val toolPanelView = toolView ?: return
    // Cancelling first stops two animator sets from driving alpha and translationY on the same
    // view at once.
    currentAnimator?.cancel()

    // Shows when menu.I() is this panel and exits otherwise; the cast holds because both create
    // methods build an AnimatorSet.
    currentAnimator = if (menu.getCurrentToolPanel() == this) {
      createShowAnimator(toolPanelView)
    } else {
      createExitAnimator(toolPanelView)
    } as AnimatorSet

    currentAnimator?.start()
  }

  final override fun preAttach(context: Context, view: View) {
    super.preAttach(context, view)
    this.titleView = view.findViewById<TextView>(R.id.title)?.also {
      it.text = ""
    }
    updateTitle()

    val seekSlider = view.findViewById<SeekSlider>(R.id.seekBar)
    // Only the exact values 0.5, 1 and 2 get a label; every other value yields null.
    seekSlider?.valueLabel = { value ->
      when (value) {
        0.5f -> "50 %"
        1f -> "100 %"
        2f -> "200 %"
        else -> null
      }
    }

    // The slider runs from -1 to 1, snaps to 0 and fills from 0, starts at
    // audioOverlaySettings.Y(), and passes each change straight to audioOverlaySettings.d0.
    seekSlider?.let { seekBar ->
      seekBar.min = -1f
      seekBar.max = 1f
      seekBar.setSnapValue(0f)
      seekBar.neutralStartPoint = 0f
      seekBar.value = audioOverlaySettings.audioLevelValue
      seekBar.setOnSeekBarChangeListener(object : SeekSlider.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekSlider: SeekSlider, value: Float) = Unit

        override fun onProgressChanged(seekSlider: SeekSlider, newValue: Float) {
          audioOverlaySettings.audioLevelValue = newValue
        }
      })
    }
  }

  final override fun onAttached(context: Context, view: View) {
    super.onAttached(context, view)

    // With no quickOptionList in the layout, quickOptions stays null and onMenuChanged does
    // nothing.
    view.findViewById<HorizontalListView>(R.id.quickOptionList)?.let { horizontalList ->
      val optionList = uiConfigAudio.quickOptionList
      quickOptions = optionList
      adapter.setDataSource(optionList)
      // A toggle's b becomes a == 0 && videoState.m before it goes back to adapter.j; a toggle
      // with a = 1 always ends with b false.
      adapter.setOnItemClickListener(FilterListAdapter.ColorClickListener<DataSourceInterface> { option ->
        if (option is ToggleOption) {
          option.enabled2 = option.optionType == 0 && videoState.playing
          adapter.updateItem(option)
        }
      })

      horizontalList.setAdapter(adapter)
    }

    if (audioOverlaySettings.audioOverlay == null) {
      uiStateMenu.pushTool("imgly_tool_audio_gallery")
    }
  }

  final override fun onDetachPrevented(event: Boolean?) {
    super.onDetachPrevented(event)
    stateHandler[UiStateMenu::class].onCloseClicked()
  }

  /**
   * Ignores state and applies the click callback's toggle rule to every quick option, so both
   * paths leave toggles in step.
   */
  fun onMenuChanged(state: HistoryState) {
    quickOptions?.forEach { item ->
      if (item is ToggleOption) {
        item.enabled2 = item.optionType == 0 && videoState.playing
        adapter.updateItem(item)
      }
    }
  }
}
